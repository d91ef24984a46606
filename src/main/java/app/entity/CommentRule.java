/*
 * Immutable kotlinx-serializable value holding one int, charCount. It can be built directly, or
 * through the seen-mask constructor, which throws a missing-field error when bit 0 is clear.
 * equals, hashCode and toString all derive from charCount alone.
 */
package app.entity;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CommentRule {
    public static final CommentRuleCompanion Companion = new CommentRuleCompanion();
    public final int charCount;

    public CommentRule(int charCount) {
        super();
        this.charCount = charCount;
    }

    /**
     * seenMask records which fields were read. Mask 1 or 3 passes, while mask 0 or 2 fails because
     * bit 0 is unset.
     */
    public CommentRule(int seenMask, int charCount) {
        super();
        // the charCount field is required
        if(1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, CommentRuleSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.charCount = charCount;
    }

    @Override
    public final String toString() {
        return "CommentRule(charCount=" + this.charCount + ")";
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.charCount);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof CommentRule)) {
            return false;
        }
        return this.charCount == ((CommentRule)other).charCount;
    }
}
