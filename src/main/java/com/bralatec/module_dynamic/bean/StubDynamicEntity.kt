package com.bralatec.module_dynamic.bean

import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity

/**
 * A feed row without content of its own (a hint, a divider, a recommendation block); its type
 * picks the item provider.
 */
class StubDynamicEntity(val stubDynamicType: Int) : CommonMomentWrapperEntity() {
    companion object {
        const val TYPE_NO_LOGIN = 6
        const val TYPE_NO_FOLLOW = 7
        const val TYPE_NO_DYNAMIC = 8
        const val TYPE_SPLIT = 9
        const val TYPE_MAY_INTERESTING = 10
        const val TYPE_NONE = 11
    }
}
