/*
 * Immutable daily, weekly and monthly int counts, created only through a seen-mask constructor
 * that requires the low three bits. equals checks all three fields in order. hashCode multiplies
 * the running total by 31 before adding each next field.
 */
package app.entity;

import jc.g;
import app.dispatch.b0_2;

@g
public final class NewUserStats {
    public final int daily;
    public final int weekly;
    public final int monthly;
    public static final NewUserStatsCompanion Companion = new NewUserStatsCompanion();

    public NewUserStats(int seenMask, int daily, int weekly, int monthly) {
        super();
        // all three fields are required
        if(7 != (seenMask & 7)) {
            b0_2.k(seenMask, 7, NewUserStatsSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.daily = daily;
        this.weekly = weekly;
        this.monthly = monthly;
    }

    @Override
    public final String toString() {
        return "NewUserStats(daily=" + this.daily + ", weekly=" + this.weekly + ", monthly=" + this.monthly + ")";
    }

    @Override
    public final int hashCode() {
        // Example: daily 2, weekly 0 and monthly 1 give (2*31+0)*31+1 = 1923.
        return (Integer.hashCode(this.daily) * 0x1F + Integer.hashCode(this.weekly)) * 0x1F + Integer.hashCode(this.monthly);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof NewUserStats)) {
            return false;
        }
        return this.daily == ((NewUserStats)other).daily && this.weekly == ((NewUserStats)other).weekly && this.monthly == ((NewUserStats)other).monthly;
    }
}
