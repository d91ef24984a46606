/*
 * Emits bytes sent over total length on uploadRatio, so 512 of 2048 gives 0.25.
 */
package com.norsatix.meifeng.data.api

internal class FeedbackUploadRatioEmitter {
    suspend operator fun invoke(bytesSentCurrent: Long, contentLength: Long) {
        val ratio = bytesSentCurrent * 1.0F / contentLength.toFloat()
        uploadRatio.emit(ratio)
    }
}
