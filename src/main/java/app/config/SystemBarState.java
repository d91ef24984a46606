/*
 * Immutable value pairing a lightStatusBars flag with a statusBarColor int, compared and hashed by
 * both fields.
 */
package app.config;

public final class SystemBarState {
    public final boolean lightStatusBars;
    public final int statusBarColor;

    public SystemBarState(boolean lightStatusBars, int statusBarColor) {
        this.lightStatusBars = lightStatusBars;
        this.statusBarColor = statusBarColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SystemBarState)) {
            return false;
        }
        SystemBarState systemBarState = (SystemBarState) other;
        return this.lightStatusBars == systemBarState.lightStatusBars && this.statusBarColor == systemBarState.statusBarColor;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so true with color 0 hashes to
        // 1231 * 31 = 38161 and false with color 0 to 38347.
        return (Boolean.hashCode(this.lightStatusBars) * 31) + Integer.hashCode(this.statusBarColor);
    }

    @Override
    public final String toString() {
        return "SystemBarState(lightStatusBars=" + this.lightStatusBars + ", statusBarColor=" + this.statusBarColor + ")";
    }
}
