/*
 * Wraps a positive span count. A count of zero or less calls Preconditions.fail after the value is
 * stored. Equal counts compare equal and hash to the negated count.
 */
package app.registry;

import app.clipboard.Preconditions;

public final class SpanCount {
    public final int count;

    public SpanCount(int count) {
        this.count = count;
        int positive = count > 0 ? 1 : 0;
        if (positive == 0) {
            Preconditions.fail("Provided count should be larger than zero");
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof SpanCount && this.count == ((SpanCount) object).count) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return -this.count;
    }
}
