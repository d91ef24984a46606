/*
 * Immutable kotlinx-serializable triple of long ids: groupId, userId and associateGroupId. The
 * three-argument constructor stores them directly. The seen-mask constructor first throws a
 * missing-field error unless all three low bits are set. equals compares every field, and hashCode
 * chains their Long hashes with multiplier 31.
 */
package app.entity;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Subgroup {
    public static final SubgroupCompanion Companion = new SubgroupCompanion();
    public final long groupId;
    public final long userId;
    public final long associateGroupId;

    public Subgroup(long groupId, long userId, long associateGroupId) {
        super();
        this.groupId = groupId;
        this.userId = userId;
        this.associateGroupId = associateGroupId;
    }

    /**
     * Example: mask 7 passes, while mask 6 (binary 110) lacks bit 0 and throws before any field is
     * assigned.
     */
    public Subgroup(int seenMask, long groupId, long userId, long associateGroupId) {
        super();
        // all three fields are required
        if(7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, SubgroupSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.groupId = groupId;
        this.userId = userId;
        this.associateGroupId = associateGroupId;
    }

    @Override
    public final String toString() {
        return "Subgroup(groupId=" + this.groupId + ", userId=" + this.userId + ", associateGroupId=" + this.associateGroupId + ")";
    }

    @Override
    public final int hashCode() {
        // Example: groupId 1, userId 2 and associateGroupId 3 give (1*31+2)*31+3 = 1026, since
        // non-negative ids below 2^31 hash to themselves.
        return (Long.hashCode(this.groupId) * 0x1F + Long.hashCode(this.userId)) * 0x1F + Long.hashCode(this.associateGroupId);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof Subgroup)) {
            return false;
        }
        return this.groupId == ((Subgroup)other).groupId && this.userId == ((Subgroup)other).userId && this.associateGroupId == ((Subgroup)other).associateGroupId;
    }
}
