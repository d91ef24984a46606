/*
 * Serializable triple of recordId, a short targetType and targetId, compared field by field in
 * that order. The same three fields feed hashCode and toString.
 */
package app.config;

@kotlinx.serialization.Serializable
public final class RewardDetail {
    public static final RewardDetailCompanion Companion = new RewardDetailCompanion();
    public final long recordId;
    public final short targetType;
    public final long targetId;

    public RewardDetail(long recordId, short targetType, long targetId) {
        this.recordId = recordId;
        this.targetType = targetType;
        this.targetId = targetId;
    }

    /**
     * Arguments arrive as (seen, recordId, targetId, targetType), so targetType is last here but
     * second in the other constructor. Mask 7 covers three bits; e.g. seen=3 gives 3&7=3, and
     * throwMissingFieldException throws.
     */
    public RewardDetail(int seen, long recordId, long targetId, short targetType) {
        // All three fields are required.
        if (7 != (seen & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, RewardDetailSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.recordId = recordId;
        this.targetType = targetType;
        this.targetId = targetId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RewardDetail)) {
            return false;
        }
        RewardDetail otherDetail = (RewardDetail) other;
        if (this.recordId != otherDetail.recordId) {
            return false;
        }
        if (this.targetType != otherDetail.targetType) {
            return false;
        }
        return this.targetId == otherDetail.targetId;
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(this.recordId);
        // Short.hashCode is the short's int value. Example: recordId=1, targetType=2, targetId=3
        // give (1*31+2)*31+3 = 1026.
        result = (result * 31) + Short.hashCode(this.targetType);
        return (result * 31) + Long.hashCode(this.targetId);
    }

    @Override
    public String toString() {
        // The cast to int prints targetType as a number; e.g. the values above render as
        // RewardDetail(recordId=1, targetType=2, targetId=3).
        return "RewardDetail(recordId=" + this.recordId + ", targetType=" + (int) this.targetType + ", targetId=" + this.targetId + ")";
    }
}
