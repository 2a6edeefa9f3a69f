/*
 * Supplies a ContentNavigatorHelper; the result may be null.
 */
package com.bralatec.lib_base.base

interface ContentNavigatorHelperProvider {
    fun provideContentNavigatorHelper(): ContentNavigatorHelper?
}
