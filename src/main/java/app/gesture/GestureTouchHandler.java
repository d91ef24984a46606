/*
 * Sends each touch event on a view to a scale detector first, and to a general gesture detector
 * only while no scale gesture is in progress. Both detector listeners are built with kind 0 and
 * this handler as their target. On each pinch, ScaleListener reads the listener field to reach the
 * camera.
 */
package app.gesture;

import app.async.CallExecutor;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

public final class GestureTouchHandler implements View.OnTouchListener {

    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;
    /**
     * Read by ScaleListener on every scale event. While this is null, pinching changes nothing.
     */
    public CallExecutor listener;

    public GestureTouchHandler(Context context) {

        GestureHandler gestureListener = new GestureHandler(0, this);
        ScaleListener scaleListener = new ScaleListener(0, this);
        this.gestureDetector = new GestureDetector(context, gestureListener);
        this.scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ScaleGestureDetector detector = this.scaleDetector;
        detector.onTouchEvent(event);

        // The gesture detector does not see events that arrive during a pinch, so it cannot react
        // to the same pointers as a scroll or tap.
        if (!detector.isInProgress()) {
            this.gestureDetector.onTouchEvent(event);
            return true;
        }
        // Both paths return true, so the view consumes every touch it receives.
        return true;
    }
}
