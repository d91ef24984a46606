/*
 * Immutable groupId/userId pair compared by value. It can be built directly, or from a seen
 * bitmask that must flag both fields before an instance is made.
 */
package app.config;

@jc.g
public final class GroupChat {
    public static final GroupChatCompanion Companion = new GroupChatCompanion();
    public final long groupId;
    public final long userId;

    public GroupChat(long groupId, long userId) {
        this.groupId = groupId;
        this.userId = userId;
    }

    /**
     * Bits 0 and 1 of seen must both be set; e.g. seen=1 gives 1&3=1, so nc.b0_2.k gets seen, the
     * mask 3 and GroupChatSerializer.INSTANCE.e(), and throw null follows if it returns.
     */
    public GroupChat(long groupId, int seen, long userId) {
        // Both fields are required.
        if (3 != (seen & 3)) {
            nc.b0_2.k(seen, 3, GroupChatSerializer.INSTANCE.e());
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
        if (!(other instanceof GroupChat)) {
            return false;
        }
        GroupChat otherChat = (GroupChat) other;
        // groupId is compared first, so pairs that differ there return false without reading
        // userId.
        if (this.groupId != otherChat.groupId) {
            return false;
        }
        return this.userId == otherChat.userId;
    }

    @Override
    public int hashCode() {
        // Example: groupId=3 and userId=4 hash to 3*31+4 = 97.
        int result = Long.hashCode(this.groupId);
        return (result * 31) + Long.hashCode(this.userId);
    }

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.session.a_2.i(this.groupId, "GroupChat(groupId=", ", userId=");
        return android.support.v4.media.session.a_2.f(this.userId, ")", builder);
    }
}
