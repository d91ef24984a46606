/*
 * Binds a photo item: it loads the image through the configured image engine and attaches tap and
 * long-click listeners to photoView, and, unlike VideoViewHolder, it adds no player view.
 */
package app.video.ui;

import android.view.View;

import app.config.PhotoTapListener;
import app.media.MediaItem;

/**
 * 图片帖子的 ViewHolder
 * 仅显示图片，不处理视频播放
 */
public final class PhotoViewHolder extends BaseViewHolder {

    public PhotoViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void loadImage(MediaItem item, int imageWidth, int imageHeight) {
        // Without an image engine nothing is loaded and photoView is left untouched.
        if (config.imageEngine != null) {
            String imageUrl = item.getPath();
            // 宽高均为 -1 时按原图加载
            if (imageWidth == -1 && imageHeight == -1) {
                config.imageEngine.loadImage(itemView.getContext(), imageUrl, photoView);
            } else {
                // Any other size pair, including one where only a single side is -1, takes the
                // resized load with both values passed through.
                config.imageEngine.loadResizedImage(itemView.getContext(), photoView, imageUrl, imageWidth, imageHeight);
            }
        }
    }

    @Override
    public void bindTapListener() {
        photoView.setOnViewTapListener(new PhotoTapListener(29, this));
    }

    @Override
    public void bindLongClickListener(MediaItem item) {
        // The long-click listener is given this holder, the item and 1, where VideoViewHolder
        // passes 2.
        photoView.setOnLongClickListener(new LongClickListener(this, item, 1));
    }
}
