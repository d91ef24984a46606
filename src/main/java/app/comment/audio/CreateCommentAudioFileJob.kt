/*
 * Starts recording comment audio into a time-stamped .m4a file in the system temporary directory,
 * capped at the configured maximum length.
 */
package app.comment.audio

import app.ui3.AudioRecorder
import app.state.ValidationLimits
import app.util3.TimeFormatter
import okio.FileSystem

class CreateCommentAudioFileJob(
    val recorder: AudioRecorder,
) {
    suspend fun run() {
        val stamp = TimeFormatter.currentTimeMillis()
        val audioFilePath = (FileSystem.SYSTEM_TEMPORARY_DIRECTORY / "comment_audio_$stamp.m4a").toString()

        // Converts the limit from seconds to milliseconds, so a limit of 60 gives 60000.
        val maxDurationMs = ValidationLimits.maxCommentAudioSeconds.toInt() * 1000
        recorder.startRecording(audioFilePath, maxDurationMs)
    }
}
