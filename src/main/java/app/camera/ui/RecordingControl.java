/*
 * Maps gesture callbacks onto a Holder's capture UI and its two recording paths. onScrollStart
 * updates an mm:ss timer. onReset binds the VideoCapture use case if needed and starts recording
 * to a new file, while onScrollEnd and onFlingStart stop that recording. onFlingEnd binds the
 * preview use case and starts recording through the camera controller, using a Dispatcher built
 * from the holder's listeners. Every callback reads and writes the holder's views directly, so it
 * must run on the main thread.
 */
package app.camera.ui;

import android.text.TextUtils;

import androidx.camera.core.VideoCapture;

import app.async.CallExecutor;
import app.gesture.GestureCallbacks;
import app.usecase.ViewHolder;
import app.util7.ResultKt;

import com.norsatix.meifeng.R;

import capture.Dispatcher;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class RecordingControl implements GestureCallbacks {
    public final Holder holder;

    public RecordingControl(Holder holder) {
        this.holder = holder;
    }

    @Override
    public final void onScrollStart(long millis) {
        Holder holder = this.holder;
        // The timer updates only when it is enabled and currently visible (0 is View.VISIBLE).
        if (holder.timerVisible) {
            if (holder.timerView.getVisibility() == 0) {
                // Shows minutes, then the seconds left over: 125000 ms gives 2 minutes and 125 -
                // 120 = 5 seconds, shown as 02:05.
                String text = String.format(
                        Locale.getDefault(),
                        "%02d:%02d",
                        Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millis)),
                        Long.valueOf(
                                TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
                        ) 
                );
                // setText is skipped when the text is unchanged, which avoids needless redraws.
                if (!TextUtils.equals(text, holder.timerView.getText())) {
                    holder.timerView.setText(text);
                }
                // The timer is hidden (8 is View.GONE) once it reads 00:00.
                if (TextUtils.equals("00:00", holder.timerView.getText())) {
                    holder.timerView.setVisibility(8);
                }
            }
        }
    }

    @Override
    public final void onScrollEnd(long m) {
        Holder holder = this.holder;
        holder.getClass();
        // Before stopping, the side controls come back, the timer is hidden and the capture button
        // shows the recording-too-short message.
        holder.leftControl.setVisibility(0);
        holder.rightControl.setVisibility(0);
        holder.timerView.setVisibility(8);
        holder.captureButton.resetProgress();
        holder.captureButton.setTextWithAnimation(holder.getContext().getString(R.string.picture_recording_time_is_short));
        // Any exception from stopRecording is printed and swallowed, so the UI reset above stays
        // in place.
        try {
            holder.videoCapture.stopRecording();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onReset() {
        Holder holder = this.holder;
        // The video use case must be bound before startRecording, so it is bound here if the
        // checker reports it unbound.
        if (!holder.useCaseChecker.isBound(holder.videoCapture)) {
            holder.bindVideoUseCase();
        }
        holder.recordingState = 4;
        // 4 is View.INVISIBLE, so the side controls keep their layout space while hidden.
        holder.leftControl.setVisibility(4);
        holder.rightControl.setVisibility(4);
        holder.timerView.setVisibility(holder.timerVisible ? 0 : 8);

        File file;
        // The front-camera check picks a temporary file; otherwise a file of type 2 is built from
        // the output directory, the record prefix and the suffix.
        if (Holder.useFrontCamera(holder)) {
            file = ResultKt.createTempVideoFile(holder.getContext(), true);
        } else {
            file = ResultKt.createVideoFile(
                    holder.getContext(),
                    2,
                    holder.outputDir,
                    holder.recordPrefix,
                    holder.fileSuffix
            );
        }

        VideoCapture.OutputFileOptions options = new VideoCapture.OutputFileOptions.Builder(file).build();
        // VideoSaveCallback ignores save and error events, so this path gets no completion
        // handling from it.
        holder.videoCapture.startRecording(options, holder.recordingCallback, new VideoSaveCallback());
    }

    @Override
    public final void onFlingStart(long millis) {
        this.holder.getClass();
        // As in onScrollEnd, a failing stop is printed and ignored.
        try {
            this.holder.videoCapture.stopRecording();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFlingEnd() {
        Holder holder = this.holder;
        if (!holder.useCaseChecker.isBound(holder.cameraController)) {
            holder.bindPreviewUseCase();
        }
        holder.recordingState = 1;
        // The capture button stays disabled while this recording runs.
        holder.captureButton.setButtonCaptureEnabled(false);
        holder.leftControl.setVisibility(4);
        holder.rightControl.setVisibility(4);
        holder.timerView.setVisibility(8);

        // The ViewHolder is built with false and then gets the computed flag: camera mode 0 makes
        // enabled true, and any other mode makes it false.
        int type = 0;
        ViewHolder arguments = new ViewHolder(type, false);
        if (holder.cameraMode == 0) {
            type = 1;
        }
        arguments.enabled = type != 0;

        File file;
        Holder caller = this.holder;
        // Chooses the file the same way as onReset, but with the temp flag false, type 1 and the
        // capture prefix.
        if (Holder.useFrontCamera(caller)) {
            file = ResultKt.createTempVideoFile(caller.getContext(), false);
        } else {
            file = ResultKt.createVideoFile(
                    caller.getContext(),
                    1,
                    caller.outputDir,
                    caller.capturePrefix,
                    caller.fileSuffix
            );
        }

        // The request carries code 1, the target file and the arguments that hold the enabled
        // flag.
        CallExecutor request = new CallExecutor(1, file, arguments);
        holder.cameraController.startRecording(
                request,
                holder.recordingCallback,
                new Dispatcher(
                        holder,
                        holder.savedListener,
                        holder.errorListener,
                        holder.captureButton,
                        holder.successListener,
                        holder.finishListener
                )
        );
    }

    /**
     * Scale gestures are ignored.
     */
    @Override
    public final void onScale(float scale) {

    }
}
