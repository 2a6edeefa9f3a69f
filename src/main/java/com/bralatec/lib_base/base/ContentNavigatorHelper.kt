package com.bralatec.lib_base.base

import android.content.Context

/**
 * Opens content the app was started for (a shared link, an invitation) once the main screen is up.
 */
interface ContentNavigatorHelper {
    fun markAppReady()

    fun readFromInvitationCode(context: Context): String?
}
