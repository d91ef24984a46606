/*
 * Smooth scroller that, once the target view is found, asks the PageSnapHelper how far the view
 * must move to snap. It then scrolls that distance with deceleration. The speed setting and the
 * 100 cap on linear scroll time keep snaps short.
 */
package app.scroll.snap;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import app.snap.PageSnapHelper;

public final class SnapToTargetScroller extends SmoothScroller {

    public final PageSnapHelper helper;

    public SnapToTargetScroller(PageSnapHelper helper, Context context) {
        super(context);
        this.helper = helper;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Returns 100 divided by the screen density. At 420 dpi this is about 0.238 per pixel.
        return 100.0F / displayMetrics.densityDpi;
    }

    @Override
    public final int calculateTimeForScrolling(int dx) {
        // Long distances are capped at 100, so far-off targets do not scroll for longer than that
        // before the deceleration step.
        return Math.min(100, super.calculateTimeForScrolling(dx));
    }

    @Override
    public final void onTargetFound(View view, ScrollAction action) {
        PageSnapHelper helper = this.helper;
        // The helper returns a two-element array holding the horizontal and vertical snap distance
        // for this view.
        int[] iArr = helper.calculateSnapDistance(helper.recyclerView.getLayoutManager(), view);
        int dx = iArr[0];
        int dy = iArr[1];
        // Converts the linear scroll time into a deceleration time.
        int normalizedTime = (int) Math.ceil(calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356);
        // Example: a capped time of 100 gives ceil(100 / 0.3356) = 298. When the result is 0, the
        // action is left unchanged.
        if (normalizedTime > 0) {
            action.dx = dx;
            action.dy = dy;
            action.duration = normalizedTime;
            action.interpolator = decelerateInterpolator;
            action.changed = true;
        }
    }
}
