package com.bralatec.lib_base.bean.user

/**
 * A real-name verification the server set up (certifyId, certifyUrl) and, once queried, its
 * outcome.
 */
class RealNameVerifyMetaEntity {
    var certifyId: String? = null
    var certifyUrl: String? = null
    var isVerified: Boolean? = null
}
