/*
 * Pairs a nullable Film with a nullable subject string.
 */
package com.bralatec.lib_base.bean.media

import com.bralatec.lib_base.data.pojo.Film

data class WatchFilmsBean(
    val film: Film?,
    val subject: String?
){
}
