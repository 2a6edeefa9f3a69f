package com.bralatec.lib_base.common

/**
 * Holds the content a shared link asked to open until the main screen is up to open it.
 */
object ShareLinkStorage {

    class ShareBusinessArgs(val type: String?, val id: String?)

    private var mArgs: ShareBusinessArgs? = null

    @JvmStatic
    fun saveShareBusinessArgs(args: ShareBusinessArgs) {
        mArgs = args
    }

    /** With clear the args are handed out once. */
    @JvmStatic
    fun getShareBusinessArgs(clear: Boolean): ShareBusinessArgs? {
        val args = mArgs
        if (clear) {
            mArgs = null
        }
        return args
    }
}
