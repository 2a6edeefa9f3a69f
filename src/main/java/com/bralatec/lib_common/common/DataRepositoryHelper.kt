/*
 * Gives the shared data repository from Injection.
 */
package com.bralatec.lib_common.common

import com.bralatec.lib_base.base.Injection
import com.bralatec.lib_base.data.DataRepository

fun createDataRepository(): DataRepository = Injection.getDataRepository()
