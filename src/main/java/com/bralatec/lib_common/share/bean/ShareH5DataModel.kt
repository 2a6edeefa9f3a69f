package com.bralatec.lib_common.share.bean

import java.io.Serializable

/**
 * What a shared H5 page asks the app to open: the content type, its id and a second id some
 * types need.
 */
data class ShareH5DataModel(
    var type: String?,
    var id: String?,
    var otherId: String?
) : Serializable
