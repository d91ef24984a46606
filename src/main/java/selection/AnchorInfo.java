/*
 * Value type for one end of a selection: a direction, a character offset, and the id of the
 * selectable it lies in. equals compares all three fields, and hashCode folds direction and offset
 * through HashCombiner and adds the hash of selectableId, so equal anchors hash alike.
 */
package selection;

import app.ui2.HashCombiner;

public final class AnchorInfo {
    public final f2.j_2 direction;
    public final int offset;
    public final long selectableId;

    public AnchorInfo(f2.j_2 direction, int i, long j) {
        this.direction = direction;
        this.offset = i;
        this.selectableId = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnchorInfo)) {
            return false;
        }
        AnchorInfo anchorInfo = (AnchorInfo) obj;
        // direction is compared by reference with ==, not with equals.
        return this.direction == anchorInfo.direction && this.offset == anchorInfo.offset && this.selectableId == anchorInfo.selectableId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.selectableId) + HashCombiner.combine(this.offset, this.direction.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "AnchorInfo(direction=" + this.direction + ", offset=" + this.offset + ", selectableId=" + this.selectableId + ')';
    }
}
