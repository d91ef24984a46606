/*
 * Answers a token refresh with the first stored record's token when one exists. Otherwise it
 * builds a debug label from the failed response, logs out the current user and throws
 * IllegalStateException.
 */
package app.http

import Da.n_2
import Da.o_2

import config.AppConfig

import core.Session

import app.sync2.AppServiceHolder
import app.sync2.FollowSync

import kotlin.reflect.KType
import kotlin.reflect.typeOf

import app.camera.v_2

/**
 * Reuses a stored token when there is one; otherwise logs the user out and fails.
 */
class TokenRefreshLambda : suspend (o_2) -> n_2? {
    override suspend fun invoke(x: o_2): n_2? {
        val service = AppServiceHolder.getService()
        val record = FollowSync.getAll(service).firstOrNull()
        if (record != null) {
            return n_2(record.token.value)
        }

        // When debug is on, the label holds the user id, request URL, status and response body
        // read as a String; otherwise the label is empty.
        val label = if (AppConfig.debug) {
            val userId = Session.userId()
            val response = x.a
            val url = com.bumptech.glide.c_2.C(response).url
            val status = response.f()
            val call = response.h0()
            val kotlinType: KType? = try {
                typeOf<String>()
            } catch (e: Throwable) {
                null
            }
            val body = call.a(fb.a_2(String::class, kotlinType)) as String
            "qsq refreshTokens: userId: $userId \nqsq refreshTokens: $url $status $body"
        } else {
            ""
        }

        // Logout runs before the throw, and only when a user id is known.
        val userId = Session.userId()
        if (userId != null) {
            Session.logout(userId)
        }
        throw IllegalStateException(
            v_2.d("\u79bb\u7ebf\u65f6\u95f4\u8fc7\u957f\uff0c\u9700\u8981\u91cd\u65b0\u767b\u5f55\u3002", label)
        )
    }
}
