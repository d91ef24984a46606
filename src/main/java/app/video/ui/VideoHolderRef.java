/*
 * Wraps one VideoViewHolder so the holder can hand it to the video player's addListener and
 * removeListener.
 */
package app.video.ui;

/**
 * 传给视频播放器监听回调的 ViewHolder 引用
 */
public final class VideoHolderRef {
    public final VideoViewHolder holder;

    public VideoHolderRef(VideoViewHolder holder) {
        this.holder = holder;
    }
}
