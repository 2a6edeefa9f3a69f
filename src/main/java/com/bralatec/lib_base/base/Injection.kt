/*
 * Shares one DataRepository, built on first use and kept for the process.
 */
package com.bralatec.lib_base.base

import com.bralatec.lib_base.data.DataRepository

object Injection {

    private val repository: DataRepository by lazy { DataRepository() }

    fun getDataRepository(): DataRepository = repository
}
