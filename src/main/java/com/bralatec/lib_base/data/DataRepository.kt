package com.bralatec.lib_base.data

import com.bralatec.lib_base.data.source.NetDataSource
import com.bralatec.lib_base.data.source.impl.NetDataImpl

/**
 * The single entry to the app's data: requests go to the backend through NetDataImpl.
 */
open class DataRepository(net: NetDataSource = NetDataImpl.getInstance()) : NetDataSource by net
