/*
 * Immutable description of one selection handle, compared by value: its type, packed position,
 * anchor and whether it is shown.
 */
package app.selection;

import app.geometry.PackedOffset;
import app.keyboard.options.HandleType;
import app.ui2.HashCombiner;

public final class SelectionHandleInfo {
    public final HandleType handle;
    public final long position;
    public final Bitmap2 anchor;
    public final boolean visible;

    public SelectionHandleInfo(HandleType handle, long position, Bitmap2 anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SelectionHandleInfo)) {
            return false;
        }
        SelectionHandleInfo selectionHandleInfo = (SelectionHandleInfo)object;
        // Handle types and anchors are compared by reference. Only the position goes through
        // PackedOffset.isSame.
        if (this.handle != selectionHandleInfo.handle) {
            return false;
        }
        if (!PackedOffset.isSame(this.position, selectionHandleInfo.position)) {
            return false;
        }
        if (this.anchor != selectionHandleInfo.anchor) {
            return false;
        }
        return this.visible == selectionHandleInfo.visible;
    }

    @Override
    public final int hashCode() {
        // Both handle and anchor must be non-null here, because hashCode is called on each of
        // them.
        int n = this.handle.hashCode();
        int n2 = HashCombiner.combine(n * 31, 31, this.position);
        n = this.anchor.hashCode();
        // The position is folded into the handle hash, the anchor hash is added, the sum is
        // multiplied by 31 and the visible hash is added. For example, combined 10, anchor 4 and
        // visible true (hash 1231) give (4 + 10) * 31 + 1231 = 1665.
        return Boolean.hashCode(this.visible) + (n + n2) * 31;
    }

    @Override
    public final String toString() {
        return "SelectionHandleInfo(handle=" + (Object)this.handle + ", position=" + PackedOffset.format(this.position) + ", anchor=" + (Object)this.anchor + ", visible=" + this.visible + ')';
    }
}
