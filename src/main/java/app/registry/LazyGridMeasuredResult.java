/*
 * Result of one grid measurement. It carries the measured items, the first index, scroll and
 * padding data, orientation and sizes, and passes the layout calls a, b, c, getWidth and getHeight
 * on to the wrapped placeable. withOffset lets a small scroll reuse this measurement: it moves
 * every item's main-axis offset in place and returns a new result that shares the same item list.
 * GridInfoAdapter reads items, orientation, packedSize, maxCrossAxisSize and crossAxisSpacing from
 * here.
 */
package app.registry;

import H1.W_2;

import Mb.B_2;

import app.compose.dispatch.ColorSet;

import app.scroll.PlacementAnimator;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import naming.RelationUtil;

public final class LazyGridMeasuredResult
implements W_2 {
    public final LazyGridLayoutInfo layoutInfo;
    public final int firstIndex;
    public final boolean canScrollForward;
    public final float offsetPx;
    public final W_2 placeable;
    public final float crossAxisOffsetPx;
    public final boolean reverseLayout;
    public final B_2 measureResult;
    public final h2.c_2 constraints;
    public final int itemSpacing;
    public final Function1 keyProvider;
    public final Function1 contentTypeProvider;
    /**
     * Declared as Object but always set from the List constructor parameter; every use casts it
     * back to a List.
     */
    public final Object items;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final int maxCrossAxisSize;
    public final ColorSet orientation;
    public final int mainAxisSize;
    public final int crossAxisSpacing;

    public LazyGridMeasuredResult(LazyGridLayoutInfo layoutInfo, int firstIndex, boolean canScrollForward, float offsetPx,
            W_2 placeable, float crossAxisOffsetPx, boolean reverseLayout, B_2 measureResult, h2.c_2 constraints,
            int itemSpacing, Function1 keyProvider, Function1 contentTypeProvider, List items, int beforeContentPadding,
            int afterContentPadding, int maxCrossAxisSize, ColorSet orientation, int mainAxisSize, int crossAxisSpacing) {
        this.layoutInfo = layoutInfo;
        this.firstIndex = firstIndex;
        this.canScrollForward = canScrollForward;
        this.offsetPx = offsetPx;
        this.placeable = placeable;
        this.crossAxisOffsetPx = crossAxisOffsetPx;
        this.reverseLayout = reverseLayout;
        this.measureResult = measureResult;
        this.constraints = constraints;
        this.itemSpacing = itemSpacing;
        this.keyProvider = keyProvider;
        this.contentTypeProvider = contentTypeProvider;
        this.items = items;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.maxCrossAxisSize = maxCrossAxisSize;
        this.orientation = orientation;
        this.mainAxisSize = mainAxisSize;
        this.crossAxisSpacing = crossAxisSpacing;
    }

    @Override
    public final Map a() {
        return this.placeable.a();
    }

    @Override
    public final void b() {
        this.placeable.b();
    }

    @Override
    public final Function1 c() {
        return this.placeable.c();
    }

    // Shifts the measured items by delta without remeasuring; null when that is not possible
    public final LazyGridMeasuredResult withOffset(int delta, boolean updatePlacements) {
        // Shifting is refused for reversed layouts, an empty item list or a missing layoutInfo,
        // and each refusal returns null.
        if (!this.reverseLayout) {
            Object itemList = this.items;
            if (!((List) itemList).isEmpty()) {
                LazyGridLayoutInfo layoutInfo = this.layoutInfo;
                if (layoutInfo != null) {
                    int totalItems = layoutInfo.totalItems;
                    // Example: firstIndex 4 and delta -5 give 9, which must lie from 0 up to
                    // totalItems minus 1.
                    int newFirstIndex = this.firstIndex - delta;
                    if (newFirstIndex >= 0 && newFirstIndex < totalItems) {
                        LazyGridMeasuredItem first = (LazyGridMeasuredItem) lb.l_2.m0((List) itemList);
                        LazyGridMeasuredItem last = (LazyGridMeasuredItem) lb.l_2.t0((List) itemList);
                        // A cancelled first or last item also leads to null.
                        if (!first.cancelled && !last.cancelled) {
                            int after = this.afterContentPadding;
                            int before = this.beforeContentPadding;
                            ColorSet orientation = this.orientation;
                            // Both edge items must keep strictly more room than the shift. For
                            // delta -5, take the first item at 0 with endOffset 100 and before 0,
                            // giving room 100, and the last item at 900 with endOffset 100 and
                            // after 950, giving room 50; since 50 > 5 the shift is allowed. For a
                            // positive delta the room is the padding minus the offset instead, so
                            // before 10 with first at 0 allows only a delta below 10.
                            if (delta < 0
                                    ? Math.min(RelationUtil.mainAxisOffset(first, orientation) + first.endOffset - before,
                                            RelationUtil.mainAxisOffset(last, orientation) + last.endOffset - after) > -delta
                                    : Math.min(before - RelationUtil.mainAxisOffset(first, orientation),
                                            after - RelationUtil.mainAxisOffset(last, orientation)) > delta) {
                                int size = ((Collection) itemList).size();
                                for (int index = 0; index < size; index++) {
                                    LazyGridMeasuredItem item = (LazyGridMeasuredItem) ((List) itemList).get(index);
                                    if (!item.cancelled) {
                                        long offset = item.offsetPacked;
                                        // Keeps the cross-axis half and adds delta to the
                                        // main-axis half only, masked back to 32 bits; a main
                                        // offset of 300 with delta -5 becomes 295.
                                        item.offsetPacked = (long) (int) (offset >> 32) << 32 | (int) (offset & 0xffffffffL) + delta & 0xffffffffL;
                                        if (updatePlacements) {
                                            int childCount = item.children.size();
                                            for (int child = 0; child < childCount; child++) {
                                                // When asked, each child's animator packedOffset
                                                // moves by the same delta in its low half, so
                                                // animations stay aligned with the item.
                                                PlacementAnimator animator = item.placeableProvider.get(child, item.key);
                                                if (animator != null) {
                                                    long animatorOffset = animator.packedOffset;
                                                    animator.packedOffset = (int) (animatorOffset & 0xffffffffL) + delta & 0xffffffffL
                                                            | (long) (int) (animatorOffset >> 32) << 32;
                                                }
                                            }
                                        }
                                    }
                                }
                                // A positive delta always marks the new result as able to scroll
                                // forward; otherwise the old flag carries over.
                                boolean scrolledForward = this.canScrollForward || delta > 0;
                                float deltaPx = delta;
                                // The new result shares the same list, whose items were just
                                // changed in place, so this result also sees the shifted offsets.
                                return new LazyGridMeasuredResult(this.layoutInfo, newFirstIndex, scrolledForward, deltaPx,
                                        this.placeable, this.crossAxisOffsetPx, this.reverseLayout, this.measureResult,
                                        this.constraints, this.itemSpacing, this.keyProvider, this.contentTypeProvider,
                                        (List) itemList, this.beforeContentPadding, this.afterContentPadding,
                                        this.maxCrossAxisSize, this.orientation, this.mainAxisSize, this.crossAxisSpacing);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    // Width in the high 32 bits, height in the low 32 bits
    public final long packedSize() {
        W_2 placeable = this.placeable;
        // For example, width 1080 and height 1920 pack to 1080 << 32 | 1920.
        return (long) placeable.getWidth() << 32 | placeable.getHeight() & 0xffffffffL;
    }

    @Override
    public final int getHeight() {
        return this.placeable.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.placeable.getWidth();
    }
}
