package app.ui3

import kotlinx.coroutines.delay

class ElapsedTimeUpdater(
    val recorder: AudioRecorder
) {
    // Publishes the elapsed recording time every 200 ms while recording.
    suspend fun run()  {
        val state = recorder
        while (true) {
            if (state.state.value !is Recording) return
            val duration = (System.currentTimeMillis() - state.startTime).toInt()
            state.durationState.value = duration
            delay(200L)
        }
    }
}
