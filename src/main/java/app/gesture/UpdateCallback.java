/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package app.gesture;

public interface UpdateCallback {

    void onUpdate();
}
