/*
 * One shared factory, created lazily on first use, that builds view models by reflection.
 */
package com.bralatec.lib_base.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates view models through their no-argument constructor.
 */
class AppViewModelFactory private constructor() : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This throws for a class without an accessible no-argument constructor.
        return modelClass.getDeclaredConstructor().newInstance()
    }

    companion object {
        private val sInstance by lazy { AppViewModelFactory() }

        fun getInstance(): AppViewModelFactory = sInstance
    }
}
