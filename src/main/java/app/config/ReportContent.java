/*
 * Serializable userId/contentId pair with value equality and a readable toString. It can be built
 * directly, or from a seen bitmask that requires both fields.
 */
package app.config;

@kotlinx.serialization.Serializable
public final class ReportContent {
    public static final ReportContentCompanion Companion = new ReportContentCompanion();
    public final long userId;
    public final long contentId;

    public ReportContent(long userId, long contentId) {
        this.userId = userId;
        this.contentId = contentId;
    }

    /**
     * Example: seen=1 gives 1&3=1, not 3, so throwMissingFieldException reports the missing field
     * against ReportContentSerializer's descriptor and throws.
     */
    public ReportContent(long userId, int seen, long contentId) {
        // Both fields are required.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, ReportContentSerializer.INSTANCE.getDescriptor());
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
        if (!(other instanceof ReportContent)) {
            return false;
        }
        ReportContent otherContent = (ReportContent) other;
        if (this.userId != otherContent.userId) {
            return false;
        }
        return this.contentId == otherContent.contentId;
    }

    @Override
    public int hashCode() {
        // Example: userId=1 and contentId=2 hash to 1*31+2 = 33.
        int result = Long.hashCode(this.userId);
        return (result * 31) + Long.hashCode(this.contentId);
    }

    @Override
    public String toString() {
        // Example: userId=1 and contentId=2 render as ReportContent(userId=1, contentId=2).
        return "ReportContent(userId=" + this.userId + ", contentId=" + this.contentId + ")";
    }
}
