/*
 * Reports every MediaRecorder error to AudioRecorder.fail, with the what code appended after code=
 * (for example, what 1 yields a message ending in code=1). The extra value is dropped.
 */
package app.ui3;

import android.media.MediaRecorder;

public final class RecorderErrorListener implements MediaRecorder.OnErrorListener {
    public final AudioRecorder listener;

    public RecorderErrorListener(AudioRecorder listener) {
        this.listener = listener;
    }

    @Override
    public final void onError(MediaRecorder recorder, int what, int extra) {
        this.listener.fail("录音错误 code=" + what);
    }
}
