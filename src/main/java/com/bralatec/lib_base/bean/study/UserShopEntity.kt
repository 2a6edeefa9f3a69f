package com.bralatec.lib_base.bean.study

/**
 * The user's earnings account: the commission that can be withdrawn and whether withdrawing is
 * blocked for the user.
 */
class UserShopEntity {
    var isInBlackList: Boolean? = null
    var commission: String? = null
}
