/*
 * Measures grid items by index. It takes each item's key and content type from the owner, gets the
 * cached child list for the given constraints, and wraps the result in a LazyGridMeasuredItem.
 * createTimeline is the overridden entry point and forwards to measureItem, passing crossAxisCount
 * as the spacing. The same scope object is stored as both measureScope and layoutScope.
 */
package app.registry;

import app.clipboard.Preconditions;

import app.playback.base.BasePlayer;

import app.scroll.LazyMeasureScope;
import app.scroll.LazyMeasuredItem;
import app.scroll.Releasable;

import java.util.List;

public final class LazyGridMeasurePolicy
extends BasePlayer {
    public final LazyMeasureScope measureScope;
    public final LazyGridState state;
    public final int mainAxisSpacing;
    public final int crossAxisSpacing;
    public final long contentPadding;
    public final LazyGridItemOwner owner;
    public final LazyMeasureScope layoutScope;
    public final int crossAxisCount;

    public LazyGridMeasurePolicy(LazyGridItemOwner lazyGridItemOwner, LazyMeasureScope lazyMeasureScope, int crossAxisCount,
            LazyGridState lazyGridState, int mainAxisSpacing, int crossAxisSpacing, long contentPadding) {
        super(10);
        this.measureScope = lazyMeasureScope;
        this.state = lazyGridState;
        this.mainAxisSpacing = mainAxisSpacing;
        this.crossAxisSpacing = crossAxisSpacing;
        this.contentPadding = contentPadding;
        this.owner = lazyGridItemOwner;
        this.layoutScope = lazyMeasureScope;
        this.crossAxisCount = crossAxisCount;
    }

    public final LazyGridMeasuredItem measureItem(int index, long constraints, int lineIndex, int lineSpan, int spacing) {
        LazyGridItemOwner owner = this.owner;
        Object key = owner.getKey(index);
        Object contentType = owner.provider.getContentType(index);
        List list = this.getCachedList(this.layoutScope, index, constraints);
        int crossAxisSize;
        // The cross-axis size comes from one of two constraint reads. When neither the h2.a_2.g
        // check nor the h2.a_2.f check passes, Preconditions.fail reports a missing fixed height.
        if (h2.a_2.g(constraints)) {
            crossAxisSize = h2.a_2.k(constraints);
        } else {
            if (!h2.a_2.f(constraints)) {
                Preconditions.fail("does not have fixed height");
            }
            crossAxisSize = h2.a_2.j(constraints);
        }
        h2.m_2 layoutDirection = this.measureScope.scope.getLayoutDirection();
        Releasable releasable = this.state.placementPolicy;
        int mainAxisSpacing = this.mainAxisSpacing;
        int crossAxisSpacing = this.crossAxisSpacing;
        long contentPadding = this.contentPadding;
        // Arguments bind by position, not by name: mainAxisSpacing fills mainAxisSpan,
        // crossAxisSpacing fills mainAxisPadding, contentPadding fills constraintsPacked, and
        // constraints fills measuredSize.
        return new LazyGridMeasuredItem(index, key, crossAxisSize, spacing, layoutDirection, mainAxisSpacing, crossAxisSpacing,
                list, contentPadding, contentType, releasable, constraints, lineIndex, lineSpan);
    }

    @Override
    public final LazyMeasuredItem createTimeline(int index, int lineIndex, int lineSpan, long constraints) {
        // The item adds this value to its largest child size to get endOffset; for example, 3 plus
        // 120 gives 123.
        return this.measureItem(index, constraints, lineIndex, lineSpan, this.crossAxisCount);
    }
}
