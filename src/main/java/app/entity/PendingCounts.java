/*
 * Immutable pair of int counters, pendingCheck and pendingReports, created only through a
 * seen-mask constructor that requires both low bits. equals compares both fields, and hashCode
 * combines them as the first times 31 plus the second.
 */
package app.entity;

import jc.g;
import app.dispatch.b0_2;

@g
public final class PendingCounts {
    public final int pendingCheck;
    public final int pendingReports;
    public static final PendingCountsCompanion Companion = new PendingCountsCompanion();

    public PendingCounts(int seenMask, int pendingCheck, int pendingReports) {
        super();
        // both fields are required
        if(3 != (seenMask & 3)) {
            b0_2.k(seenMask, 3, PendingCountsSerializer.INSTANCE.e());
            throw null;
        }

        this.pendingCheck = pendingCheck;
        this.pendingReports = pendingReports;
    }

    @Override
    public final String toString() {
        return "PendingCounts(pendingCheck=" + this.pendingCheck + ", pendingReports=" + this.pendingReports + ")";
    }

    @Override
    public final int hashCode() {
        // Example: pendingCheck 4 and pendingReports 7 give 4*31+7 = 131.
        return Integer.hashCode(this.pendingCheck) * 0x1F + Integer.hashCode(this.pendingReports);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof PendingCounts)) {
            return false;
        }
        return this.pendingCheck == ((PendingCounts)other).pendingCheck && this.pendingReports == ((PendingCounts)other).pendingReports;
    }
}
