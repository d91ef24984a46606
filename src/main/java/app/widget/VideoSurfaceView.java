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
    public final void onMeasure(int i, int i2) {
        // These defaults are used until both video dimensions are positive.
        int defaultSize = View.getDefaultSize(this.videoWidth, i);
        int defaultSize2 = View.getDefaultSize(this.videoHeight, i2);
        if (this.videoWidth > 0 && this.videoHeight > 0) {
            int mode = View.MeasureSpec.getMode(i);
            int size = View.MeasureSpec.getSize(i);
            int mode2 = View.MeasureSpec.getMode(i2);
            int size2 = View.MeasureSpec.getSize(i2);
            if (mode == View.MeasureSpec.EXACTLY && mode2 == View.MeasureSpec.EXACTLY) {
                int i3 = this.videoWidth;
                int i4 = this.videoHeight;
                // Compares ratios by cross-multiplying to avoid float division; a 1920x1080 video
                // in 1000x1000 gives 1920000 > 1080000, so height becomes 562.
                if (i3 * size2 < size * i4) {
                    size = (i3 * size2) / i4;
                } else if (i3 * size2 > size * i4) {
                    size2 = (i4 * size) / i3;
                }
            } else if (mode == View.MeasureSpec.EXACTLY) {
                // Only width is fixed: height follows the ratio but is not raised past an AT_MOST
                // limit.
                int scaledHeight = (this.videoHeight * size) / this.videoWidth;
                if (mode2 != View.MeasureSpec.AT_MOST || scaledHeight <= size2) {
                    size2 = scaledHeight;
                }
            } else if (mode2 == View.MeasureSpec.EXACTLY) {
                // Only height is fixed: width follows the ratio unless an AT_MOST limit would be
                // exceeded.
                int scaledWidth = (this.videoWidth * size2) / this.videoHeight;
                if (mode != View.MeasureSpec.AT_MOST || scaledWidth <= size) {
                    size = scaledWidth;
                }
            } else {
                int i3 = this.videoWidth;
                int i4 = this.videoHeight;
                int width;
                // Neither side fixed: start from the video's own size, shrinking to fit height
                // first, then width.
                if (mode2 == View.MeasureSpec.AT_MOST && i4 > size2) {
                    width = (size2 * i3) / i4;
                } else {
                    width = i3;
                    size2 = i4;
                }
                if (mode == View.MeasureSpec.AT_MOST && width > size) {
                    // When width overflows, height is recomputed from the full width so the ratio
                    // holds.
                    size2 = (i4 * size) / i3;
                } else {
                    size = width;
                }
            }
            defaultSize = size;
            defaultSize2 = size2;
        }
        setMeasuredDimension(defaultSize, defaultSize2);
    }

    public VideoSurfaceView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
