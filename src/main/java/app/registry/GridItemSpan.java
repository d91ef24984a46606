/*
 * Value type wrapping one packed long. Two spans are equal exactly when their packed values match,
 * and hashCode and toString use only that value, so spans work as map keys.
 */
package app.registry;

public final class GridItemSpan {
    public final long packedValue;

    public GridItemSpan(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof GridItemSpan && this.packedValue == ((GridItemSpan) object).packedValue) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return "GridItemSpan(packedValue=" + this.packedValue + ")";
    }
}
