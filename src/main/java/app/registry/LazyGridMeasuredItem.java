/*
 * Holds one measured grid item with its child placeables and places them into a layout scope. The
 * sizes are fixed when the item is built. setPlacement, called directly or through position, then
 * sets the packed offset and the visible main-axis bounds. placeItems may run only after that,
 * because it fails while lastPosition still holds its initial Integer.MIN_VALUE.
 * LazyGridMeasuredResult.withOffset can later move offsetPacked in place.
 */
package app.registry;

import H1.j0_2;
import H1.k0_2;

import Mb.E_2;

import app.clipboard.Preconditions;

import app.scroll.AnimateItemBlock;
import app.scroll.LazyMeasuredItem;
import app.scroll.PlacementAnimator;
import app.scroll.Releasable;

import java.util.List;

// Measured grid item; offsetPacked holds two packed 32-bit ints (cross axis high, main axis low).
public final class LazyGridMeasuredItem implements LazyMeasuredItem {
    public int scrollOffset;
    public int viewportEnd;
    /**
     * Set by cancel; a cancelled item is skipped when a result is shifted, and a cancelled first
     * or last item stops the shift altogether.
     */
    public boolean cancelled;
    public final int index;
    public final Object key;
    public final int crossAxisSize;
    public final h2.m_2 layoutDirection;
    public final int mainAxisSpan;
    public final int mainAxisPadding;
    public final List children;
    public final long constraintsPacked;
    public final Object contentType;
    public final Releasable placeableProvider;
    public final long measuredSize;
    public final int lineIndex;
    public final int lineSpan;
    public int lastPosition;
    public final int maxChildSize;
    public final int endOffset;
    public final long positionPacked;
    public long offsetPacked;
    public int currentLine;
    public int currentIndex;

    public LazyGridMeasuredItem(int index, Object key, int crossAxisSize, int spacing, h2.m_2 layoutDirection,
            int mainAxisSpan, int mainAxisPadding, List children, long constraintsPacked, Object contentType,
            Releasable placeableProvider, long measuredSize, int lineIndex, int lineSpan) {
        this.index = index;
        this.key = key;
        this.crossAxisSize = crossAxisSize;
        this.layoutDirection = layoutDirection;
        this.mainAxisSpan = mainAxisSpan;
        this.mainAxisPadding = mainAxisPadding;
        this.children = children;
        this.constraintsPacked = constraintsPacked;
        this.contentType = contentType;
        this.placeableProvider = placeableProvider;
        this.measuredSize = measuredSize;
        this.lineIndex = lineIndex;
        this.lineSpan = lineSpan;
        // Marks the item as not yet positioned, which placeItems checks.
        this.lastPosition = Integer.MIN_VALUE;
        int size = children.size();
        int maxSize = 0;
        for (int child = 0; child < size; child++) {
            // Keeps the largest b value among the children; with no children it stays 0.
            maxSize = Math.max(maxSize, ((k0_2) children.get(child)).b);
        }
        this.maxChildSize = maxSize;
        int end = spacing + this.maxChildSize;
        // Example: spacing 8 and a largest child of 60 give 68, and a negative sum is clamped to
        // 0.
        this.endOffset = end >= 0 ? end : 0;
        // Cross-axis size goes in the high half and the largest child size in the low half;
        // GridInfoAdapter picks one half depending on orientation.
        this.positionPacked = (long) this.crossAxisSize << 32 | this.maxChildSize & 0xffffffffL;
        this.offsetPacked = 0L;
        // -1 means no line or index has been assigned; position leaves both at -1.
        this.currentLine = -1;
        this.currentIndex = -1;
    }

    @Override
    public final int getChildCount() {
        return this.children.size();
    }

    @Override
    public final int getEndOffset() {
        return this.endOffset;
    }

    @Override
    public final int getLineSpan() {
        return this.lineSpan;
    }

    @Override
    public final Object getChildKey(int child) {
        return ((k0_2) this.children.get(child)).F();
    }

    @Override
    public final long getMeasuredSize() {
        return this.measuredSize;
    }

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final long getOffset(int child) {
        // Every child gets the item's single packed offset.
        return this.offsetPacked;
    }

    @Override
    public final int getLineIndex() {
        return this.lineIndex;
    }

    @Override
    public final void position(int mainAxisOffset, int crossAxisOffset, int layoutWidth, int layoutHeight) {
        // The layout height argument becomes lastPosition, which sets the end of the visible
        // range.
        this.setPlacement(mainAxisOffset, crossAxisOffset, layoutWidth, layoutHeight, -1, -1);
    }

    public final void placeItems(j0_2 scope, boolean inRestoringPlacement) {
        if (this.lastPosition == Integer.MIN_VALUE) {
            Preconditions.fail("position() should be called first");
        }
        List children = this.children;
        int size = children.size();
        for (int child = 0; child < size; child++) {
            k0_2 placeable = (k0_2) children.get(child);
            // A child is treated as leaving at the start when its main-axis position is at or
            // before the scroll offset minus that child's b value.
            int minOffset = this.scrollOffset - placeable.b;
            int maxOffset = this.viewportEnd;
            long offset = this.offsetPacked;
            PlacementAnimator animator = this.placeableProvider.get(child, this.key);
            s1.c_2 layer = null;
            if (animator != null) {
                if (inRestoringPlacement) {
                    // When restoring, the animator's target is set to the current offset and no
                    // animation step is taken.
                    animator.targetOffset = offset;
                } else {
                    // The target is built with h2.j_2.d from the animator's targetOffset, or from
                    // the item offset when targetOffset equals PlacementAnimator.UNSET, together
                    // with the animated offset.
                    long target = h2.j_2.d(!h2.j_2.b(animator.targetOffset, PlacementAnimator.UNSET) ? animator.targetOffset : offset,
                            ((h2.j_2) animator.animatedOffset.getValue()).a);
                    int current = (int) (offset & 0xffffffffL);
                    // Items leaving the viewport on either side stop their running placement animation
                    if ((current <= minOffset && (int) (target & 0xffffffffL) <= minOffset
                            || current >= maxOffset && (int) (target & 0xffffffffL) >= maxOffset)
                            && (Boolean) animator.animating.getValue()) {
                        // Starts AnimateItemBlock through E_2.A on the animator's scope.
                        E_2.A(animator.scope, null, null, new AnimateItemBlock(animator, null), 3);
                    }
                    // From here on the child is placed at the animator-derived target rather than
                    // the raw item offset.
                    offset = target;
                }
                layer = animator.graphicsLayer;
            }
            // The final position combines the offset with constraintsPacked through h2.j_2.d.
            long placed = h2.j_2.d(offset, this.constraintsPacked);
            // placementOffset is recorded only during live placement, not while restoring.
            if (!inRestoringPlacement && animator != null) {
                animator.placementOffset = placed;
            }
            // Children whose animator supplies a graphics layer are placed through that layer; all
            // others are placed directly.
            if (layer != null) {
                j0_2.a(placeable, scope);
                placeable.r0(h2.j_2.d(placed, placeable.g), 0.0F, layer);
            } else {
                j0_2.q(scope, placeable, placed);
            }
        }
    }

    public final void setPlacement(int mainAxisOffset, int crossAxisOffset, int layoutWidth, int lastPosition, int currentLine,
            int currentIndex) {
        this.lastPosition = lastPosition;
        // In right-to-left layouts the cross offset is mirrored: width 1080, offset 0 and size 360
        // give 720. The main-axis offset fills the low 32 bits.
        this.offsetPacked = (long) (this.layoutDirection == h2.m_2.Rtl ? layoutWidth - crossAxisOffset - this.crossAxisSize : crossAxisOffset) << 32
                | mainAxisOffset & 0xffffffffL;
        this.currentLine = currentLine;
        this.currentIndex = currentIndex;
        // These bounds feed the leaving-viewport check in placeItems: the start is minus
        // mainAxisSpan and the end is lastPosition plus mainAxisPadding.
        this.scrollOffset = -this.mainAxisSpan;
        this.viewportEnd = lastPosition + this.mainAxisPadding;
    }
}
