/*
 * Reports avatar upload progress to uploadRatio as a fraction: 3 of 12 bytes emits 0.25.
 */
package com.norsatix.meifeng.data.api

private suspend fun reportAvatarProgress(bytesSentTotal: Long, contentLength: Long){
	uploadRatio.emit((1.0f*bytesSentTotal)/(contentLength))
}
