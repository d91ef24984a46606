/*
 * Holds STEP_SIZE, which is 0.125 divided by 18, about 0.00694.
 */
package app.ui.constants;

public abstract class GestureConstants {

    public static final float STEP_SIZE = 0.125F / 18;
}
