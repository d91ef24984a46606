/*
 * A page-load state carrying a progress value. Comparing with Float.compare makes NaN equal NaN
 * and 0.0 differ from -0.0, which keeps equals consistent with Float.hashCode.
 */
package ui.state;

public final class LoadingState extends PageLoadState {
    public final float progress;

    public LoadingState(float progress) {
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadingState)) {
            return false;
        }
        LoadingState that = (LoadingState) other;
        return Float.compare(this.progress, that.progress) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.progress);
    }

    @Override
    public final String toString() {
        return "Loading(progress=" + this.progress + ")";
    }
}
