/*
 * Image-load target that saves a loaded bitmap as a JPEG thumbnail and reports the resulting path
 * to a CommentRepository under the given tag. On success the bitmap is compressed at quality 60
 * into memory and written to a timestamped file in the request's outputDir, and the file's
 * absolute path is reported. If writing throws an Exception, null is reported. If loading fails,
 * an empty string is reported instead.
 */
package app.ui3;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.data.CommentRepository;
import app.data.ThumbnailRequest;
import app.image.ImageTarget;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public final class ThumbnailSaveCallback extends ImageTarget {
    public final ThumbnailRequest directory;
    public final CommentRepository callback;
    public final String tag;

    public ThumbnailSaveCallback(ThumbnailRequest directory, CommentRepository callback, String tag) {
        this.directory = directory;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public final void onResourceReady(Object obj) {
        Bitmap input = (Bitmap) obj;
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        // The whole JPEG is built in memory first, so file I/O starts only after compression has
        // finished.
        input.compress(Bitmap.CompressFormat.JPEG, 60, byteStream);
        // Stays null unless the write and flush both succeed, so a file that failed partway is
        // never reported.
        String path = null;
        FileOutputStream stream = null;
        try {
            try {
                // The name embeds System.currentTimeMillis(). outputDir must exist for
                // FileOutputStream to open the file.
                File file = new File(this.directory.outputDir, "thumbnails_" + System.currentTimeMillis() + ".jpg");
                stream = new FileOutputStream(file);
                stream.write(byteStream.toByteArray());
                stream.flush();
                path = file.getAbsolutePath();
            } catch (Exception e) {
                // The Exception is swallowed, and its stack trace prints only when
                // com.RewardAd.logEnabled is set. Control then reaches the callback with path
                // still null.
                if (com.RewardAd.logEnabled) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable th) {
            // Throwables that are not Exceptions close both streams and propagate unchanged
            // through sneakyThrow, so the callback is never called on that path.
            util.RewardUi.closeQuietly(stream);
            util.RewardUi.closeQuietly(byteStream);
            throw sneakyThrow(th);
        }
        // On the normal path both streams are closed before the result is reported. stream is
        // still null here if the FileOutputStream constructor threw.
        util.RewardUi.closeQuietly(stream);
        util.RewardUi.closeQuietly(byteStream);
        this.callback.onThumbnailResult(this.tag, path);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        this.callback.onThumbnailResult(this.tag, "");
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets callers rethrow any Throwable without declaring it. The
        // declared RuntimeException return value is never actually produced.
        throw (T) thrown;
    }
}
