package com.bralatec.lib_base.net.interceptor

import com.bralatec.lib_base.base.Injection
import com.bralatec.lib_base.event.SimpleSharedEventBus
import com.bralatec.lib_base.event.business.DeviceKikoutEvent
import com.bralatec.lib_base.event.business.TokenExpireEvent
import com.bralatec.lib_base.net.TokenProvider
import com.bralatec.lib_base.net.error.BusinessExceptionCodes
import com.google.gson.JsonParser
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * When the server answers an authorised request with the token-expired code, the token is
 * refreshed once (one refresh at a time) and the request is sent again with the new token. If
 * the refresh is refused the expired answer goes on to the caller and TokenExpireEvent is posted
 * (the user must log in again); a kick-out answer posts DeviceKikoutEvent.
 */
class BaseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val auth = request.header("Authorization") ?: return response
        val code = codeOf(response)
        if (code == BusinessExceptionCodes.DEVICE_KICKOUT) {
            SimpleSharedEventBus.getInstance().postEvent(DeviceKikoutEvent())
        }
        if (request.url.encodedPath.endsWith(REFRESH_PATH) || code != BusinessExceptionCodes.TOKEN_EXPIRED) {
            return response
        }
        val newToken = refresh(auth.removePrefix("Bearer ")) ?: return response
        response.close()
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $newToken").build())
    }

    private fun codeOf(response: Response): Int? {
        return try {
            JsonParser.parseString(response.peekBody(PEEK_LIMIT).string()).asJsonObject.get("code")?.asInt
        } catch (e: RuntimeException) {
            null
        }
    }

    private fun refresh(expiredToken: String): String? = synchronized(lock) {
        val provider = TokenProvider.getTokenProvider()
        val current = provider.getToken()
        if (current.isNotEmpty() && current != expiredToken) {
            return current
        }
        val refreshToken = provider.getRefreshToken()
        if (refreshToken.isEmpty()) {
            return null
        }
        return try {
            Injection.getDataRepository().refreshToken(refreshToken).blockingFirst().token
        } catch (e: RuntimeException) {
            if (e.cause is IOException) return null
            // Refused once, the refresh token is dropped, so the expiry is reported only once.
            provider.saveToken(current, "")
            SimpleSharedEventBus.getInstance().postEvent(TokenExpireEvent())
            null
        }
    }

    companion object {
        const val REFRESH_PATH = "api/auth/refresh"
        private const val PEEK_LIMIT = 64 * 1024L
        internal val lock = Any()
    }
}
