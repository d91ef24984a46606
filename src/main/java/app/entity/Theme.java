/*
 * Rule subtype holding a level int and an isOfficial flag, built from a seen mask in which absent
 * fields become 0 and false. equals, hashCode and toString use both fields.
 */
package app.entity;

import jc.g;

@g
public final class Theme extends Rule {
    public static final ThemeCompanion Companion = new ThemeCompanion();
    public final int level;
    public final boolean isOfficial;

    public Theme(int seenMask, int level, boolean isOfficial) {
        // absent fields fall back to their defaults
        if((seenMask & 1) == 0) {
            this.level = 0;
        }
        else {
            this.level = level;
        }

        // Example: mask 1 keeps the passed level but forces isOfficial to false.
        if((seenMask & 2) == 0) {
            this.isOfficial = false;
            // Returning here skips the assignment below, so the final field is written only once.
            return;
        }

        this.isOfficial = isOfficial;
    }

    @Override
    public final String toString() {
        return "Theme(level=" + this.level + ", isOfficial=" + this.isOfficial + ")";
    }

    @Override
    public final int hashCode() {
        // Example: level 2 with isOfficial true gives 2*31 + 1231 = 1293.
        return Integer.hashCode(this.level) * 0x1F + Boolean.hashCode(this.isOfficial);
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof Theme)) {
            return false;
        }
        return this.level == ((Theme)other).level && this.isOfficial == ((Theme)other).isOfficial;
    }
}
