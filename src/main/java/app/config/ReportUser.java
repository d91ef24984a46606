/*
 * Serializable operatorId/userId pair with value equality and a readable toString. It can be built
 * directly, or through a seen bitmask that must mark both fields.
 */
package app.config;

@kotlinx.serialization.Serializable
public final class ReportUser {
    public static final ReportUserCompanion Companion = new ReportUserCompanion();
    public final long operatorId;
    public final long userId;

    public ReportUser(long operatorId, long userId) {
        this.operatorId = operatorId;
        this.userId = userId;
    }

    /**
     * Both low bits of seen are needed; e.g. seen=0 or seen=2 makes throwMissingFieldException
     * throw with ReportUserSerializer's descriptor, so no instance is built.
     */
    public ReportUser(long operatorId, int seen, long userId) {
        // Both fields are required.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, ReportUserSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.operatorId = operatorId;
        this.userId = userId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReportUser)) {
            return false;
        }
        ReportUser otherUser = (ReportUser) other;
        if (this.operatorId != otherUser.operatorId) {
            return false;
        }
        return this.userId == otherUser.userId;
    }

    @Override
    public int hashCode() {
        // Example: operatorId=2 and userId=5 give 2*31+5 = 67.
        int result = Long.hashCode(this.operatorId);
        return (result * 31) + Long.hashCode(this.userId);
    }

    @Override
    public String toString() {
        // Example: operatorId=2 and userId=5 produce ReportUser(operatorId=2, userId=5).
        return "ReportUser(operatorId=" + this.operatorId + ", userId=" + this.userId + ")";
    }
}
