/*
 * Records mono AAC audio from the microphone into an MPEG-4 file and publishes progress through
 * two flows: state goes from Idle to Recording and then to RecordingResult or ErrorResult, and
 * durationState holds elapsed milliseconds. startRecording sets up and starts a MediaRecorder
 * under the mutex, then launches an ElapsedTimeUpdater job that refreshes durationState every 200
 * ms until state leaves Recording. stopRecording, fail and reset each drop the recorder reference
 * and cancel that job. Only reset deletes the output file and returns to Idle, so a reset after a
 * successful stop discards the recording.
 */
package app.ui3

import android.media.MediaRecorder
import android.os.Build
import app.config.AppHolder
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class AudioRecorder {
    /**
     * Set only after start() succeeds, so a failed setup never leaves an instance here.
     */
    var recorder: MediaRecorder? = null
    var outputPath: String? = null
    /**
     * Wall-clock milliseconds that both the elapsed-time updater and stopRecording subtract from
     * the current time.
     */
    var startTime: Long = 0L
    var timerJob: Job? = null

    val state = MutableStateFlow<RecorderState>(Idle)
    val stateFlow = state.asStateFlow()

    val durationState = MutableStateFlow<Int?>(0)
    val durationFlow = durationState.asStateFlow()

    val scope = CoroutineScope(Mb.P_2.a)

    /**
     * Taken only by startRecording; the stop, fail and reset paths run without it.
     */
    val lock = Mutex()
    suspend fun startRecording(path: String, maxDurationMs: Int): Boolean {
        lock.withLock {
            val currentState = state
            // A call while already recording changes nothing and returns false.
            val isRecording = currentState.value is Recording
            if (!isRecording) {
                outputPath = path
                durationState.value = 0

                val context = AppHolder.getInstance().application
                val mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    MediaRecorder(context)
                } else {
                    MediaRecorder()
                }

                try {
                    // MediaRecorder needs the audio source before the output format, the encoder
                    // settings after the format, and prepare before start.
                    mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                    mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                    mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                    mediaRecorder.setAudioChannels(1)
                    mediaRecorder.setAudioSamplingRate(44100)
                    mediaRecorder.setAudioEncodingBitRate(64000)
                    mediaRecorder.setMaxDuration(maxDurationMs)
                    mediaRecorder.setOutputFile(path)
                    mediaRecorder.setOnInfoListener(RecorderInfoListener(this))
                    mediaRecorder.setOnErrorListener(RecorderErrorListener(this))
                    mediaRecorder.prepare()
                    mediaRecorder.start()
                    recorder = mediaRecorder
                    startTime = System.currentTimeMillis()
                    currentState.value = Recording
                    timerJob = scope.launch { ElapsedTimeUpdater(this@AudioRecorder).run() }
                    return true
                } catch (err: Throwable) {
                    // This instance was never stored in recorder, so it is released here before
                    // state becomes ErrorResult with the exception message or a fixed fallback.
                    mediaRecorder.release()
                    val message = err.message
                    fail(message ?: "录音启动失败")
                    return false
                }
            }
            return false
        }
    }
    fun stopRecording() {
        val currentState = state
        val isRecording = currentState.value is Recording

        if (!isRecording) return

        // Measured before stop() runs; a start at 1000 and a stop at 4500 give 3500 ms.
        val duration = (System.currentTimeMillis() - startTime).toInt()
        val stoppedRecorder = recorder
        recorder = null
        timerJob?.cancel()
        timerJob = null

        kotlin.runCatching {
            stoppedRecorder?.stop()
            stoppedRecorder?.release()
            val path = outputPath ?: return@runCatching
            currentState.value = RecordingResult(path, duration)
        }.onFailure { err ->
            if (stoppedRecorder != null) {
                // When stop() throws, the release() inside the block never ran, so it is tried
                // here with its own failure ignored.
                runCatching { stoppedRecorder.release() }
            }
            val message = err.message
            fail(message ?: "录音停止失败")
        }
    }
    /**
     * Drops the reference without releasing it, as startRecording and stopRecording both release
     * before calling; outputPath stays set.
     */
    fun fail(message: String) {
        recorder = null
        timerJob?.cancel()
        timerJob = null
        state.value = ErrorResult(message)
    }
    fun reset() {
        val localRecorder = recorder
        recorder = null
        timerJob?.cancel()
        timerJob = null

        // Any exception from stop() is ignored so that release and file deletion still run.
        if (localRecorder != null) {
            try {
                localRecorder.stop()
            } catch (ignored: Throwable) {
            }
        }
        if (localRecorder != null) {
            runCatching { localRecorder.release() }
        }

        val path = outputPath
        if (path != null) {
            runCatching {
                File(path).delete()
            }
        }

        outputPath = null
        durationState.value = 0
        state.value = Idle
    }
}
