/*
 * Immutable pair of longs, groupId and userId, with value equality. Its only constructor takes a
 * seen bitmask and builds an instance only when both fields are flagged as present.
 */
package app.config;

@jc.g
public final class Group {
    public static final GroupCompanion Companion = new GroupCompanion();
    public final long groupId;
    public final long userId;

    /**
     * When a required bit is clear, e.g. seen=2 gives 2&3=2, nc.b0_2.k is called with seen, the
     * mask 3 and GroupSerializer's descriptor; if it returns, throw null raises
     * NullPointerException.
     */
    public Group(long groupId, int seen, long userId) {
        // Both fields are required.
        if (3 != (seen & 3)) {
            nc.b0_2.k(seen, 3, GroupSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.groupId = groupId;
        this.userId = userId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Group)) {
            return false;
        }
        Group otherGroup = (Group) other;
        if (this.groupId != otherGroup.groupId) {
            return false;
        }
        return this.userId == otherGroup.userId;
    }

    @Override
    public int hashCode() {
        // Example: groupId=1 and userId=2 give 1*31+2 = 33, because Long.hashCode of a small
        // non-negative long is that value.
        int result = Long.hashCode(this.groupId);
        return (result * 31) + Long.hashCode(this.userId);
    }

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.session.a_2.i(this.groupId, "Group(groupId=", ", userId=");
        return android.support.v4.media.session.a_2.f(this.userId, ")", builder);
    }
}
