/*
 * Mutable holder for an x/y offset, a time in milliseconds and a velocity on both axes.
 */
package app.content3;

public final class GestureState {
    public float offsetX;
    public float offsetY;
    public long timeMillis;
    public float velocityX;
    public float velocityY;
}
