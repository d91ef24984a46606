/*
 * Value type for one selection handle: which C8.a_2 handle it is, its long position, the
 * HandleAnchor it hangs from, and whether it is visible. equals compares handle and anchor by
 * reference, position through o1.b_2.c, and visible directly. toString formats position with
 * o1.b_2.i instead of printing the raw long.
 */
package selection;

import app.ui2.HashCombiner;

public final class SelectionHandleInfo {
    public final C8.a_2 handle;
    public final long position;
    public final HandleAnchor anchor;
    public final boolean visible;

    public SelectionHandleInfo(C8.a_2 handle, long position, HandleAnchor anchor, boolean z) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionHandleInfo)) {
            return false;
        }
        SelectionHandleInfo selectionHandleInfo = (SelectionHandleInfo) obj;
        return this.handle == selectionHandleInfo.handle && o1.b_2.c(this.position, selectionHandleInfo.position) && this.anchor == selectionHandleInfo.anchor && this.visible == selectionHandleInfo.visible;
    }

    @Override
    public final int hashCode() {
        // Starts from the handle hash times 31, folds in position with combineLong, adds the
        // anchor hash, multiplies by 31, and adds the hash of visible.
        return Boolean.hashCode(this.visible) + ((this.anchor.hashCode() + HashCombiner.combineLong(this.handle.hashCode() * 31, 31, this.position)) * 31);
    }

    @Override
    public final String toString() {
        String displayString = o1.b_2.i(this.position);
        StringBuilder sb = new StringBuilder("SelectionHandleInfo(handle=");
        sb.append(this.handle);
        sb.append(", position=");
        sb.append(displayString);
        sb.append(", anchor=");
        sb.append(this.anchor);
        sb.append(", visible=");
        sb.append(this.visible);
        sb.append(")");
        return sb.toString();
    }
}
