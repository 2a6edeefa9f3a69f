/*
 * Carries an optional share URL and code together.
 */
package com.bralatec.lib_base.bean

data class H5ArgsEntity(
    var shareUrl: String?,
    var code: String?
)
