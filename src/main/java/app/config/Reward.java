/*
 * Serializable userId/contentId pair compared, hashed and printed on both fields. It can be built
 * directly, or through a seen bitmask that must mark both fields.
 */
package app.config;

@kotlinx.serialization.Serializable
public final class Reward {
    public static final RewardCompanion Companion = new RewardCompanion();
    public final long userId;
    public final long contentId;

    public Reward(long userId, long contentId) {
        this.userId = userId;
        this.contentId = contentId;
    }

    /**
     * Example: seen=3 passes, since 3&3=3. seen=1 makes throwMissingFieldException throw with
     * RewardSerializer's descriptor, and the throw null is never reached.
     */
    public Reward(long userId, int seen, long contentId) {
        // Both fields are required.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, RewardSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.userId = userId;
        this.contentId = contentId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Reward)) {
            return false;
        }
        Reward otherReward = (Reward) other;
        if (this.userId != otherReward.userId) {
            return false;
        }
        return this.contentId == otherReward.contentId;
    }

    @Override
    public int hashCode() {
        // Example: userId=4 and contentId=1 hash to 4*31+1 = 125.
        int result = Long.hashCode(this.userId);
        return (result * 31) + Long.hashCode(this.contentId);
    }

    @Override
    public String toString() {
        // Example: userId=4 and contentId=1 give Reward(userId=4, contentId=1).
        return "Reward(userId=" + this.userId + ", contentId=" + this.contentId + ")";
    }
}
