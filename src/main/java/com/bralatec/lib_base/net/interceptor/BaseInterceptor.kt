package com.bralatec.lib_base.net.interceptor

import com.bralatec.lib_base.base.Injection
import com.bralatec.lib_base.net.TokenProvider
import com.bralatec.lib_base.net.error.BusinessExceptionCodes
import com.google.gson.JsonParser
import okhttp3.Interceptor
import okhttp3.Response

/**
 * When the server answers an authorised request with the token-expired code, the token is
 * refreshed once (one refresh at a time) and the request is sent again with the new token. If
 * the refresh fails the expired answer goes on to the caller.
 */
class BaseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val auth = request.header("Authorization") ?: return response
        if (request.url.encodedPath.endsWith(REFRESH_PATH) || !isTokenExpired(response)) {
            return response
        }
        val newToken = refresh(auth.removePrefix("Bearer ")) ?: return response
        response.close()
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $newToken").build())
    }

    private fun isTokenExpired(response: Response): Boolean {
        return try {
            val envelope = JsonParser.parseString(response.peekBody(PEEK_LIMIT).string()).asJsonObject
            envelope.get("code")?.asInt == BusinessExceptionCodes.TOKEN_EXPIRED
        } catch (e: RuntimeException) {
            false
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
            null
        }
    }

    companion object {
        const val REFRESH_PATH = "api/auth/refresh"
        private const val PEEK_LIMIT = 64 * 1024L
        private val lock = Any()
    }
}
