/*
 * Pairs a nullable UserRelatedFilmDetailEntity with a nullable subject string.
 */
package com.bralatec.lib_base.bean.media

data class WatchFilmsBeanV2(
    val film: UserRelatedFilmDetailEntity?,
    val subject: String?
)
