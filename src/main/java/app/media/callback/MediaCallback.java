/*
 * Receives either a ready frame's Uri and dimensions, or an error.
 */
package app.media.callback;

import android.net.Uri;

public interface MediaCallback {
    void onError(Throwable throwable);

    void onFrameReady(Uri imageUri, int width, int height, int orientation, int duration);
}
