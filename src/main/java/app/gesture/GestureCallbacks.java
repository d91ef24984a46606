/*
 * Callback interface for gesture events: a reset, a scale factor, the start and end of a scroll,
 * and the start and end of a fling, with the durations passed as longs.
 */
package app.gesture;

public interface GestureCallbacks {

    void onReset();

    void onScale(float scale);

    void onScrollEnd(long duration);

    void onScrollStart(long duration);

    void onFlingStart(long duration);

    void onFlingEnd();
}
