/*
 * Copies the player's reported video size into the layout's VideoSurfaceView. It fixes the surface
 * holder's size to match and requests a layout, so that onMeasure can apply the new aspect ratio.
 */
package app.widget;

import android.media.MediaPlayer;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final VideoPlayerLayout videoView;

    public VideoSizeListener(VideoPlayerLayout videoPlayerLayout) {
        this.videoView = videoPlayerLayout;
    }

    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        VideoSurfaceView videoSurfaceView = this.videoView.surfaceView;
        // The size is read from the player itself, and the width and height arguments are ignored.
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        // getClass() throws NullPointerException if the layout's surfaceView is still null.
        videoSurfaceView.getClass();
        // A zero width or height returns early and leaves the view's earlier size and layout
        // untouched.
        if (videoWidth == 0 || videoHeight == 0) {
            return;
        }
        videoSurfaceView.videoWidth = videoWidth;
        videoSurfaceView.videoHeight = videoHeight;
        videoSurfaceView.getHolder().setFixedSize(videoWidth, videoHeight);
        videoSurfaceView.requestLayout();
    }
}
