/*
 * Immutable record of four long totals (daily, weekly, monthly and yearly), filled only through a
 * seen-mask constructor that needs the low four bits set. equals compares all four values, and
 * hashCode chains their Long hashes with multiplier 31.
 */
package app.entity;

import jc.g;
import app.dispatch.b0_2;

@g
public final class RewardStats {
    public final long daily;
    public final long weekly;
    public final long monthly;
    public final long yearly;
    public static final RewardStatsCompanion Companion = new RewardStatsCompanion();

    public RewardStats(int seenMask, long daily, long weekly, long monthly, long yearly) {
        super();
        // all four fields are required
        if(15 != (seenMask & 15)) {
            b0_2.k(seenMask, 15, RewardStatsSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.daily = daily;
            this.weekly = weekly;
            this.monthly = monthly;
            this.yearly = yearly;
        }
    }

    @Override
    public final String toString() {
        return "RewardStats(daily=" + this.daily + ", weekly=" + this.weekly + ", monthly=" + this.monthly + ", yearly=" + this.yearly + ")";
    }

    @Override
    public final int hashCode() {
        // Long.hashCode xors a value's high and low halves, so -1 hashes to 0. Daily 1 with the
        // rest at 0 gives 31*31*31 = 29791.
        return ((Long.hashCode(this.daily) * 0x1F + Long.hashCode(this.weekly)) * 0x1F + Long.hashCode(this.monthly)) * 0x1F + Long.hashCode(this.yearly);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof RewardStats)) {
            return false;
        }
        return this.daily == ((RewardStats)other).daily && this.weekly == ((RewardStats)other).weekly && this.monthly == ((RewardStats)other).monthly && this.yearly == ((RewardStats)other).yearly;
    }
}
