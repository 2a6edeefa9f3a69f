/*
 * Decides whether one-key login, third-party sharing and third-party login are turned off. Each
 * feature is off when the app's package is not com.bralatec.flo_app or when the internal channel
 * name is "oppo". In the share and login checks THIRD_PLATFORM_WEIBO is exempt and is never
 * disabled.
 */
package com.bralatec.lib_base.util

import com.blankj.utilcode.util.Utils

class ChannelConfigHelper {

    companion object {

        const val THIRD_PLATFORM_QQ = 11

        const val THIRD_PLATFORM_WECHAT = 12

        const val THIRD_PLATFORM_WEIBO = 13

        private fun isPackageMatch(): Boolean {
            return "com.bralatec.flo_app" == Utils.getApp().packageName
        }

        private fun isOppoChannel(): Boolean {
            return "oppo".equals(DeviceIdUtils.getInternalChannelName(), ignoreCase = false);
        }

        @JvmStatic
        fun shouldDisableOneKey(): Boolean {
            // Disabled outside the com.bralatec.flo_app package, or when the channel name is
            // exactly "oppo" (case-sensitive).
            return !isPackageMatch() || isOppoChannel()
        }

        @JvmStatic
        fun shouldDisableThirdShare(platform: Int): Boolean {
            // Weibo returns false before the package and channel checks run.
            if (platform == THIRD_PLATFORM_WEIBO) {
                return false
            }

            return !isPackageMatch() || isOppoChannel()
        }

        @JvmStatic
        fun shouldDisableThirdLogin(platform: Int): Boolean {
            if (platform == THIRD_PLATFORM_WEIBO) {
                return false
            }

            return !isPackageMatch() || isOppoChannel()
        }
    }
}
