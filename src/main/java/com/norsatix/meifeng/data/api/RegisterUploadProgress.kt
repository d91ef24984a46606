/*
 * Emits bytes sent over the total as a fraction to uploadRatio: 1,000 of 4,000 emits 0.25.
 */
package com.norsatix.meifeng.data.api

private suspend fun reportRegisterProgress(bytesSentTotal: Long, contentLength: Long){
    uploadRatio.emit((1.0f*bytesSentTotal)/(contentLength))
}
