/*
 * FrameLayout that holds a MediaPlayer and a VideoSurfaceView. As a SurfaceHolder.Callback, it
 * binds the player to a surface when that surface is created, and it does nothing when the surface
 * changes or is destroyed. VideoSizeListener reads surfaceView from this layout to resize it.
 */
package app.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

public final class VideoPlayerLayout extends FrameLayout implements SurfaceHolder.Callback {
    public MediaPlayer mediaPlayer;
    public VideoSurfaceView surfaceView;

    public MediaPlayer getMediaPlayer() {
        return this.mediaPlayer;
    }

    public VideoSurfaceView getSurfaceView() {
        return this.surfaceView;
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    /**
     * mediaPlayer must be assigned before the surface is created, because a null field makes this
     * throw NullPointerException.
     */
    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        // The music stream type is set before the display is attached to the new surface.
        this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        this.mediaPlayer.setDisplay(surfaceHolder);
    }

    /**
     * Nothing is detached or released when the surface goes away.
     */
    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    public VideoPlayerLayout(Context context) {
        super(context);
    }
}
