/*
 * Forwards MediaRecorder info events to an AudioRecorder. Only the event code 800 triggers
 * stopRecording; every other code and the extra value are ignored.
 */
package app.ui3;

import android.media.MediaRecorder;

public final class MaxDurationListener implements MediaRecorder.OnInfoListener {
    public final AudioRecorder listener;

    public MaxDurationListener(AudioRecorder listener) {
        this.listener = listener;
    }

    @Override
    public final void onInfo(MediaRecorder recorder, int what, int extra) {
        // 800: the maximum recording duration has been reached
        if (what == 800) {
            this.listener.stopRecording();
        }
    }
}
