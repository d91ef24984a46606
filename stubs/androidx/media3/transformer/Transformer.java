// Stand-in for media3-transformer's Transformer, which is not served. A plain stand-in: start() copies
// the first input of the composition to the output path on a worker thread, unchanged (the request,
// encoder, muxer and effects given to the builder are not applied), reports the copied share through
// getProgress, then tells the listeners onCompleted or onError on the looper that built it. After
// cancel() no listener is told.
package androidx.media3.transformer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import androidx.media3.effect.DefaultVideoFrameProcessor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Transformer {
    public static final int PROGRESS_STATE_NOT_STARTED = 0;
    public static final int PROGRESS_STATE_WAITING_FOR_AVAILABILITY = 1;
    public static final int PROGRESS_STATE_AVAILABLE = 2;

    public interface Listener {
        default void onCompleted(Composition composition, ExportResult exportResult) {
        }

        default void onError(Composition composition, ExportResult exportResult, ExportException exportException) {
        }

        default void onFallbackApplied(Composition composition, TransformationRequest originalTransformationRequest,
                TransformationRequest fallbackTransformationRequest) {
        }
    }

    public static final class Builder {
        private final Context context;
        private final List<Listener> listeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addListener(Listener listener) {
            listeners.add(listener);
            return this;
        }

        public Builder setTransformationRequest(TransformationRequest transformationRequest) {
            return this;
        }

        public Builder setVideoMimeType(String videoMimeType) {
            return this;
        }

        public Builder setEncoderFactory(DefaultEncoderFactory encoderFactory) {
            return this;
        }

        public Builder setMuxerFactory(Muxer.Factory muxerFactory) {
            return this;
        }

        public Builder setVideoFrameProcessorFactory(DefaultVideoFrameProcessor.Factory videoFrameProcessorFactory) {
            return this;
        }

        public Transformer build() {
            Looper looper = Looper.myLooper();
            return new Transformer(context, listeners, new Handler(looper != null ? looper : Looper.getMainLooper()));
        }
    }

    private final Context context;
    private final List<Listener> listeners;
    private final Handler handler;
    private volatile int progressState = PROGRESS_STATE_NOT_STARTED;
    private volatile int progress;
    private volatile boolean cancelled;

    private Transformer(Context context, List<Listener> listeners, Handler handler) {
        this.context = context;
        this.listeners = new ArrayList<>(listeners);
        this.handler = handler;
    }

    public void start(Composition composition, String path) {
        // Reads only the first item of the first sequence; the library exports them all.
        Uri uri = composition.sequences.get(0).editedMediaItems.get(0).mediaItem.localConfiguration.uri;
        cancelled = false;
        progress = 0;
        progressState = PROGRESS_STATE_AVAILABLE;
        // Unlike the library, neither a second start while one runs nor a start off the building
        // looper's thread is refused.
        new Thread(() -> export(composition, uri, path)).start();
    }

    public int getProgress(ProgressHolder progressHolder) {
        int state = progressState;
        if (state == PROGRESS_STATE_AVAILABLE) {
            progressHolder.progress = progress;
        }
        return state;
    }

    public void cancel() {
        cancelled = true;
        progressState = PROGRESS_STATE_NOT_STARTED;
    }

    private void export(Composition composition, Uri uri, String path) {
        ExportException failure = null;
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(path)) {
            if (in == null) throw new FileNotFoundException(uri.toString());
            long total = in.available();
            long copied = 0;
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1 && !cancelled) {
                out.write(buffer, 0, read);
                copied += read;
                if (total > 0) progress = (int) Math.min(100, copied * 100 / total);
            }
        } catch (IOException e) {
            failure = new ExportException(e.getMessage(), e, ExportException.ERROR_CODE_IO_UNSPECIFIED);
        }
        ExportException error = failure;
        handler.post(() -> {
            if (cancelled) return;
            progressState = PROGRESS_STATE_NOT_STARTED;
            ExportResult result = new ExportResult();
            for (Listener listener : listeners) {
                if (error == null) listener.onCompleted(composition, result);
                else listener.onError(composition, result, error);
            }
        });
    }
}
