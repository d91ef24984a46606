/*
 * Handles clicks for a VideoViewHolder; the mode fixed at construction decides whether a click
 * starts playback through the holder's configured player or is forwarded to the holder's
 * controller.
 */
package app.video.ui;

import android.view.View;

import app.config.PlayerConfig;
import app.engine.VideoPlayer;

/**
 * 点击处理
 * 使用 switch 处理两种点击事件
 * - MODE_PLAY_BUTTON (0): 播放按钮点击，开始播放视频
 * - 其他 (MODE_ITEM): 整个 itemView 点击，通知 controller
 */
public final class ClickHandler implements View.OnClickListener {
    static final int MODE_PLAY_BUTTON = 0;
    static final int MODE_ITEM = 1;

    public final int mode;
    public final VideoViewHolder viewHolder;

    public ClickHandler(VideoViewHolder viewHolder, int mode) {
        this.mode = mode;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // mode is final, so each instance only ever takes one branch; VideoViewHolder.onBind
        // creates one instance per mode.
        switch (mode) {
            case MODE_PLAY_BUTTON:
                // 播放按钮点击：开始播放视频
                VideoViewHolder holder = viewHolder;
                PlayerConfig config = holder.config;
                View player = holder.playerView;
                // playerView comes from the player's createPlayerView; a null view fails here,
                // before any visibility changes.
                if (player == null) {
                    throw new NullPointerException(
                            "VideoPlayer cannot be empty,Please implement " +
                                    VideoPlayer.class);
                }
                // With no player configured the click does nothing; otherwise the spinner replaces
                // the play button, the controller, if present, gets the item's label, and then
                // start runs.
                if (config.videoPlayer != null) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.playButton.setVisibility(View.GONE);
                    if (holder.controller != null) {
                        holder.controller.showLabel(holder.item.label);
                    }
                    config.videoPlayer.start(player, holder.item);
                }
                break;
            // Any mode other than 0 lands here, including MODE_ITEM.
            default:
                // 整个 itemView 点击：通知 controller
                BaseViewHolder baseHolder = viewHolder;
                if (baseHolder.controller != null) {
                    baseHolder.controller.onItemClick();
                }
                break;
        }
    }
}
