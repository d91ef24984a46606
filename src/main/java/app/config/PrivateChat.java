/*
 * Immutable pair of fromUserId and toUserId longs with value equality over both, plus a companion
 * that supplies the serializer.
 */
package app.config;

import app.dispatch.SerialUtils;
import serialization.Serializable;

@Serializable
public final class PrivateChat {
    public static final PrivateChatCompanion Companion = new PrivateChatCompanion();
    public final long fromUserId;
    public final long toUserId;

    // Used by the serializer; both fields are required.
    public PrivateChat(long fromUserId, int seenMask, long toUserId) {
        // Only the low two bits are checked: mask 3 or 7 passes, mask 1 fails because 1 & 3 = 1.
        // If throwMissingFields returns, throw null still aborts with NullPointerException, so no
        // object is built with a field missing.
        if (3 != (seenMask & 3)) {
            SerialUtils.throwMissingFields(seenMask, 3, PrivateChatSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
    }

    public PrivateChat(long fromUserId, long toUserId) {
        super();
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PrivateChat)) {
                return false;
            } else {
                PrivateChat chat = (PrivateChat) other;
                if (this.fromUserId != chat.fromUserId) {
                    return false;
                } else if (this.toUserId != chat.toUserId) {
                    return false;
                }
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // For fromUserId 1 and toUserId 2 the hash is 1 * 31 + 2 = 33; swapped ids give 2 * 31 + 1
        // = 63, so direction matters.
        return Long.hashCode(this.fromUserId) * 31 + Long.hashCode(this.toUserId);
    }

    @Override
    public final String toString() {
        return "PrivateChat(fromUserId=" + this.fromUserId + ", toUserId=" + this.toUserId + ')';
    }
}
