package app.flow;

/**
 * Wraps a VerifyCodeContinuation. applyScale sets its scale value to the given number and resets
 * its offset value to zero.
 */
public final class ScaleUpdater {
    public final VerifyCodeContinuation holder;

    public ScaleUpdater(VerifyCodeContinuation holder) {
        this.holder = holder;
    }

    public static void applyScale(ScaleUpdater updater, float scale) {
        updater.holder.scaleValue.setValue(scale);
        updater.holder.offsetValue.setValue(0.0f);
    }
}
