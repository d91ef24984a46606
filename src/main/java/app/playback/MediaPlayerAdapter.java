/*
 * Drives an Android MediaPlayer hosted in a VideoPlayerLayout, which callers pass in as an untyped
 * Object. createView builds the layout and its centred surface. attachListeners creates the player
 * if none exists and wires the size, prepared, completion and error callbacks. prepare then sets
 * the data source and starts asynchronous preparation. start, pause and isPlaying do nothing when
 * no player exists, while release and reset tear the player down and null it. A separate
 * copy-on-write list holds registered VideoHolderRef listeners.
 */
package app.playback;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;

import app.video.ui.ErrorListener;
import app.video.ui.PreparedListener;
import app.video.ui.VideoHolderRef;

import app.widget.VideoPlayerLayout;
import app.widget.VideoSizeListener;
import app.widget.VideoSurfaceView;

import config.LimitHolder;

import engine.CompletionListener;
import engine.PlaybackController;

import media.MediaItem;

import util.RelationUtil;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MediaPlayerAdapter implements PlaybackController {
    /**
     * Copy-on-write, so any thread iterating the list reads a snapshot while others add or remove
     * entries.
     */
    public final CopyOnWriteArrayList listeners;

    public MediaPlayerAdapter(int variant) {
        // Every variant starts with an empty listener list.
        switch (variant) {
            case 1:
                listeners = new CopyOnWriteArrayList();
                return;
            default:
                listeners = new CopyOnWriteArrayList();
                return;
        }
    }

    @Override
    public void pause(Object obj) {
        // Any obj that is not a VideoPlayerLayout throws ClassCastException. A missing player
        // makes the pause a no-op.
        MediaPlayer mediaPlayer = ((VideoPlayerLayout) obj).getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void release(Object obj) {
        VideoPlayerLayout videoPlayer = (VideoPlayerLayout) obj;
        // The player is released and its callbacks cleared. Nulling the field makes the null
        // guards elsewhere skip the player and lets attachListeners build a fresh one.
        if (videoPlayer.mediaPlayer != null) {
            videoPlayer.mediaPlayer.release();
            videoPlayer.mediaPlayer.setOnPreparedListener(null);
            videoPlayer.mediaPlayer.setOnCompletionListener(null);
            videoPlayer.mediaPlayer.setOnErrorListener(null);
            videoPlayer.mediaPlayer = null;
        }
    }

    @Override
    public boolean isPlaying(Object obj) {
        MediaPlayer mediaPlayer = ((VideoPlayerLayout) obj).getMediaPlayer();
        // Short-circuits, so this returns false rather than throwing when no player exists.
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void prepare(Object obj, MediaItem mediaItem) {
        VideoPlayerLayout videoPlayer = (VideoPlayerLayout) obj;
        String videoUri = mediaItem.getPath();
        MediaPlayer mediaPlayer = videoPlayer.getMediaPlayer();
        // The surface is drawn above the window only when RelationUtil.isOverlay returns true for
        // this URI.
        videoPlayer.getSurfaceView().setZOrderOnTop(RelationUtil.isOverlay(videoUri));
        LimitHolder.getInstance().getConfig().getClass();
        // The player is used here without a null check, so attachListeners must have created it
        // before prepare is called.
        mediaPlayer.setLooping(false);
        try {
            // Content URIs are resolved through the view's Context; any other string goes to
            // setDataSource as a path.
            if (RelationUtil.isContentUri(videoUri)) {
                videoPlayer.mediaPlayer.setDataSource(videoPlayer.getContext(), Uri.parse(videoUri));
            } else {
                videoPlayer.mediaPlayer.setDataSource(videoUri);
            }
            // prepareAsync returns at once. Readiness arrives through the prepared listener set in
            // attachListeners.
            videoPlayer.mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            new ErrorListener(1, this).onError(videoPlayer.mediaPlayer,
                    MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    @Override
    public void removeListener(VideoHolderRef videoHolderRef) {
        CopyOnWriteArrayList registered = listeners;
        // A null argument clears every listener instead of removing one.
        if (videoHolderRef != null) {
            registered.remove(videoHolderRef);
            return;
        }
        registered.clear();
    }

    @Override
    public void reset(Object obj) {
        // Performs the same teardown as release.
        VideoPlayerLayout videoPlayer = (VideoPlayerLayout) obj;
        if (videoPlayer.mediaPlayer != null) {
            videoPlayer.mediaPlayer.release();
            videoPlayer.mediaPlayer.setOnPreparedListener(null);
            videoPlayer.mediaPlayer.setOnCompletionListener(null);
            videoPlayer.mediaPlayer.setOnErrorListener(null);
            videoPlayer.mediaPlayer = null;
        }
    }

    @Override
    public View createView(Context context) {
        VideoPlayerLayout videoPlayer = new VideoPlayerLayout(context);
        videoPlayer.surfaceView = new VideoSurfaceView(videoPlayer.getContext(), null, 0);
        // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height. Gravity 17 is CENTER.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = 17;
        videoPlayer.surfaceView.setLayoutParams(layoutParams);
        videoPlayer.addView(videoPlayer.surfaceView);
        SurfaceHolder holder = videoPlayer.surfaceView.getHolder();
        // -2 is PixelFormat.TRANSPARENT.
        holder.setFormat(-2);
        // The layout receives the surface's lifecycle callbacks.
        holder.addCallback(videoPlayer);
        return videoPlayer;
    }

    @Override
    public void attachListeners(Object obj) {
        VideoPlayerLayout videoPlayer = (VideoPlayerLayout) obj;
        // An existing player is reused, so calling this again only replaces its callbacks.
        if (videoPlayer.mediaPlayer == null) {
            videoPlayer.mediaPlayer = new MediaPlayer();
        }
        videoPlayer.mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(videoPlayer));
        MediaPlayer mediaPlayer = videoPlayer.mediaPlayer;
        mediaPlayer.setOnPreparedListener(new PreparedListener(1, this));
        mediaPlayer.setOnCompletionListener(new CompletionListener(this, videoPlayer));
        mediaPlayer.setOnErrorListener(new ErrorListener(1, this));
    }

    @Override
    public void start(Object obj) {
        MediaPlayer mediaPlayer = ((VideoPlayerLayout) obj).getMediaPlayer();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void addListener(VideoHolderRef videoHolderRef) {
        CopyOnWriteArrayList registered = listeners;
        // The contains check, which uses equals, keeps duplicate registrations out.
        if (!registered.contains(videoHolderRef)) {
            registered.add(videoHolderRef);
        }
    }
}
