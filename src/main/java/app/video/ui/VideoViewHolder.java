/*
 * Binds a video item on top of the base photo holder: it makes a player view from the config's
 * video player, places it beneath the other children and keeps it hidden until playback. bind
 * sizes that view to the item, and onBind installs the play and item click handlers. attachPlayer,
 * detachPlayer and pausePlayer register or unregister holderRef with the player, and
 * onPlayStateChanged switches between pause and resume.
 */
package app.video.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import app.media.MediaItem;
import app.playback.MediaPlayerAdapter;

import com.norsatix.meifeng.R;

/**
 * ViewHolder for a viewpage item
 */
public final class VideoViewHolder extends BaseViewHolder {
    public final ImageView playButton;
    public final View playerView;
    public final ProgressBar progressBar;
    /**
     * There is one wrapper per holder; VideoHolderRef does not override equals, so removeListener
     * must receive the same instance that addListener got.
     */
    public final VideoHolderRef holderRef = new VideoHolderRef(this);

    public VideoViewHolder(View itemView) {
        super(itemView);
        playButton = (ImageView)itemView.findViewById(R.id.iv_play_video);
        progressBar = (ProgressBar)itemView.findViewById(R.id.progress);

        // When hidePlayButton is set the button starts GONE, and bind then skips resizing the
        // player view.
        playButton.setVisibility(config.hidePlayButton ? View.GONE : View.VISIBLE);

        // Installs a default player on config when none is set, so the createPlayerView call below
        // has a player to use.
        if (config.videoPlayer == null) {
            config.videoPlayer = new MediaPlayerAdapter(1);
        }
        playerView = config.videoPlayer.createPlayerView(itemView.getContext());
        ViewGroup.LayoutParams playerViewLP = playerView.getLayoutParams();

        // A view without layout params gets -1 (MATCH_PARENT) in both directions, so it fills the
        // item.
        if (playerViewLP == null) {
            playerViewLP = new FrameLayout.LayoutParams(-1, -1);
            playerView.setLayoutParams(playerViewLP);
        }


        ViewGroup group = (ViewGroup)itemView;
        int index = group.indexOfChild(playerView);
        // An existing copy is removed first, because addView throws for a child that already has
        // this parent.
        if (index != -1) {
            group.removeView(playerView);
        }
        // 播放控件要放底下
        group.addView(playerView, 0);

        playerView.setVisibility(View.GONE);


    }

    @Override
    public void bind(MediaItem item) {
        super.bind(item);
        // Resizing happens only when the play button is shown and the item is narrower than
        // maxWidth; for example, width 540, height 960 and maxWidth 1080 give a centred 540 by 960
        // player view, while wider items keep the earlier params.
        if (!config.hidePlayButton && width < maxWidth) {
            int w = width, h = height;
            ViewGroup.LayoutParams vlp = playerView.getLayoutParams();
            if (vlp instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)vlp;
                lp.width = w;
                lp.height = h;
                lp.gravity = Gravity.CENTER;
            } else if (vlp instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)vlp;
                lp.width = w;
                lp.height = h;
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            } else if (vlp instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)vlp;
                lp.width = w;
                lp.height = h;
                lp.gravity = Gravity.CENTER;
            } else if (vlp instanceof s2.e_2) {
                s2.e_2 lp =
                        (s2.e_2)vlp;
                lp.width = w;
                lp.height = h;
                lp.i = lp.l = 0;
            }

        }
    }

    @Override
    public boolean isPlayerAttached() {
        // Returns true only when a player exists and reports this holder's view as playing.
        return config.videoPlayer != null &&
                config.videoPlayer.isPlaying(playerView);
    }

    // 显示播放按钮的状态
    public void showPlayButton() {
        playButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        photoView.setVisibility(View.VISIBLE);
        playerView.setVisibility(View.GONE);
        if (controller != null) {
            // Passes null where a play click passed the item's label.
            controller.showLabel(null);
        }
    }




    @Override
    public void onBind(MediaItem item, int i) {
        super.onBind(item, i);
        bind(item);

        // Each bind installs fresh handlers that replace the previous ones; the button starts
        // playback and the whole item forwards to the controller.
        playButton.setOnClickListener(new ClickHandler(this, ClickHandler.MODE_PLAY_BUTTON));
        itemView.setOnClickListener(new ClickHandler(this, ClickHandler.MODE_ITEM));

    }

    @Override
    public void loadImage(MediaItem item, int imageWidth, int imageHeight) {
        if (config.imageEngine != null) {
            String imageUrl = item.getPath();
            // 宽高均为 -1 时按原图加载
            if (imageWidth == -1 && imageHeight == -1) {
                config.imageEngine.loadImage(itemView.getContext(), imageUrl,
                        photoView);
            } else {
                config.imageEngine.loadResizedImage(itemView.getContext(), photoView, imageUrl,
                        imageWidth, imageHeight);
            }
        }
    }

    @Override
    public void bindTapListener() {
        photoView.setOnViewTapListener(new TapHandler(0, this));
    }

    @Override
    public void bindLongClickListener(MediaItem item) {
        photoView.setOnLongClickListener(new LongClickListener(this, item, 2));
    }

    @Override
    public void attachPlayer() {
        if (config.videoPlayer != null) {
            // The player is told about the view before holderRef is registered for its callbacks.
            config.videoPlayer.onAttached(playerView);
            config.videoPlayer.addListener(
                    holderRef
            );
        }
    }


    @Override
    public void detachPlayer() {
        if (config.videoPlayer != null) {
            config.videoPlayer.onDetached(playerView);
            config.videoPlayer.removeListener(
                    holderRef
            );
        }
        // This runs even without a player, so a detached holder always ends in the idle
        // play-button state.
        showPlayButton();
    }

    @Override
    public void pausePlayer() {
        if (config.videoPlayer != null) {
            // The listener is removed before destroy, and unlike detachPlayer this leaves the
            // visibility of the views as it is.
            config.videoPlayer.removeListener(holderRef);
            config.videoPlayer.destroy(playerView);
        }
    }

    @Override
    public void onPlayStateChanged() {
        // Acts as a toggle: a playing view is paused with the play button shown, and any other
        // state resumes with the button hidden.
        if (isPlayerAttached()) {
            playButton.setVisibility(View.VISIBLE);
            if (config.videoPlayer != null) {
                config.videoPlayer.pause(playerView);
            }
        } else {
            playButton.setVisibility(View.GONE);
            if (config.videoPlayer != null) {
                config.videoPlayer.resume(playerView);
            }
        }
    }


}
