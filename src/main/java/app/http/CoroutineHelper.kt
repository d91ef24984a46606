package app.http

import Pb.z_2

import Qa.I

import app.content.PostFactory

import app.article.LogRepository

import app.model.ApiErrorResponse
import app.model.ApiResult

object CoroutineHelper {
    val zeroStateA = z_2.c(0f)
    val zeroStateB = z_2.c(0f)

    suspend fun sendWithRetry(result: ApiResult<*>) {
        if (result is ApiErrorResponse) {
            val code = result.code
            val skippedCode = I.Y.a
            if (code == null || code != skippedCode) {
                // Failures while recording the error are ignored.
                try {
                    LogRepository.save(PostFactory.create(result.message.hashCode(), 189, null, result.message))
                } catch (e: Throwable) {
                }
            }
        }
    }
}
