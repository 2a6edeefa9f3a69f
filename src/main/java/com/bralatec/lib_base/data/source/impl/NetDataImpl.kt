package com.bralatec.lib_base.data.source.impl

import com.bralatec.lib_base.data.source.NetDataSource

class NetDataImpl private constructor() : NetDataSource {

    companion object {
        private val sInstance by lazy { NetDataImpl() }

        @JvmStatic
        fun getInstance(): NetDataImpl = sInstance
    }
}
