/*
 * SurfaceView whose measured size follows videoWidth and videoHeight, which VideoSizeListener
 * sets. While either of them is 0, it measures with View.getDefaultSize alone.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;

public final class VideoSurfaceView extends SurfaceView {
    public int videoWidth;
    public int videoHeight;

    // Fits the surface to the measure spec while keeping the video's aspect ratio
    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = View.getDefaultSize(this.videoWidth, widthMeasureSpec);
        int measuredHeight = View.getDefaultSize(this.videoHeight, heightMeasureSpec);
        // With no known video size, the default sizes above are kept.
        if (this.videoWidth > 0 && this.videoHeight > 0) {
            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
            if (widthMode == View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY) {
                int i3 = this.videoWidth;
                int i4 = this.videoHeight;
                // When both sides are exact, the side that would break the ratio is reduced. A
                // 1920x1080 video in a 1000x1000 spec gives 1920*1000 > 1000*1080, so the height
                // becomes 1080*1000/1920 = 562.
                if (i3 * heightSize < widthSize * i4) {
                    widthSize = (i3 * heightSize) / i4;
                } else if (i3 * heightSize > widthSize * i4) {
                    heightSize = (i4 * widthSize) / i3;
                }
            } else if (widthMode == View.MeasureSpec.EXACTLY) {
                // When only the width is exact, the height follows the ratio, unless it would
                // exceed an AT_MOST bound, in which case that bound is kept. A 1920x1080 video at
                // width 960 gives a height of 540.
                int scaledHeight = (this.videoHeight * widthSize) / this.videoWidth;
                if (heightMode != View.MeasureSpec.AT_MOST || scaledHeight <= heightSize) {
                    heightSize = scaledHeight;
                }
            } else if (heightMode == View.MeasureSpec.EXACTLY) {
                // When only the height is exact, the width follows the ratio, unless it would
                // exceed an AT_MOST width bound, in which case that bound is kept.
                int scaledWidth = (this.videoWidth * heightSize) / this.videoHeight;
                if (widthMode != View.MeasureSpec.AT_MOST || scaledWidth <= widthSize) {
                    widthSize = scaledWidth;
                }
            } else {
                int i3 = this.videoWidth;
                int i4 = this.videoHeight;
                int width;
                // When neither side is exact, sizing starts from the video size, then scales down
                // to fit an AT_MOST height and then an AT_MOST width. For a 640x480 video with an
                // AT_MOST width of 320, the height becomes 480*320/640 = 240 and the width stays
                // 320.
                if (heightMode == View.MeasureSpec.AT_MOST && i4 > heightSize) {
                    width = (heightSize * i3) / i4;
                } else {
                    width = i3;
                    heightSize = i4;
                }
                if (widthMode == View.MeasureSpec.AT_MOST && width > widthSize) {
                    heightSize = (i4 * widthSize) / i3;
                } else {
                    widthSize = width;
                }
            }
            measuredWidth = widthSize;
            measuredHeight = heightSize;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public VideoSurfaceView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
