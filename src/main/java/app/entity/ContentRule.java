/*
 * Immutable value carrying a single int, type, and marked with the g annotation. Its only
 * constructor checks bit 0 of a seen mask before storing type. equals, hashCode and toString use
 * type alone.
 */
package app.entity;

import jc.g;
import app.dispatch.b0_2;

@g
public final class ContentRule {
    public static final ContentRuleCompanion Companion = new ContentRuleCompanion();
    public final int type;

    /**
     * Example: seenMask 1 stores type, while seenMask 2 fails the check because 2 & 1 is 0.
     */
    public ContentRule(int seenMask, int type) {
        super();
        // the type field is required
        if(1 != (seenMask & 1)) {
            b0_2.k(seenMask, 1, ContentRuleSerializer.INSTANCE.getDescriptor());
            throw null;
        }

        this.type = type;
    }

    @Override
    public final String toString() {
        return "ContentRule(type=" + this.type + ")";
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.type);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ContentRule)) {
            return false;
        }
        return this.type == ((ContentRule)other).type;
    }
}
