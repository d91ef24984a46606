/*
 * Item content lambda for a lazy grid. invoke receives the item scope, the item index, the
 * Composer and the changed flags, and decides from those flags whether the item must be
 * recomposed. If so, it renders contentItem for the item at that index with a remembered click
 * callback. The two kind values run the same steps and differ only in the replace group key and
 * the first argument given to CallbackWrapper.
 */
package app.ui5;

import app.cache.relation.ContentSimpleWithAuthorsSimple;
import runtime.CallbackWrapper;
import app.crop.Composer;
import app.crop.ComposerEmpty;
import app.crop.ComposerImpl;
import java.util.List;

public final class WatchItemComposable implements functions.Function4 {
    public final int kind;
    public final Long $startTimestamp;
    public final Long $endTimestamp;
    public final functions.Function2 $extraContent;
    public final functions.Function2 $extraContentAfter;
    public final functions.Function1 $onContentVisible;
    public final functions.Function1 $onItemClick;
    public final List $flowItems;
    public final List $items;

    /**
     * The kind argument is stored as given: 0 selects the first branch and any other value selects
     * the second.
     */
    public WatchItemComposable(List items, functions.Function1 onItemClick, List flowItems, Long startTimestamp, Long endTimestamp, functions.Function2 extraContent, functions.Function2 extraContentAfter, functions.Function1 onContentVisible, int kind) {
        this.kind = kind;
        this.$items = items;
        this.$onItemClick = onItemClick;
        this.$flowItems = flowItems;
        this.$startTimestamp = startTimestamp;
        this.$endTimestamp = endTimestamp;
        this.$extraContent = extraContent;
        this.$extraContentAfter = extraContentAfter;
        this.$onContentVisible = onContentVisible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0: {
                app.registry.LazyGridItemScope item = (app.registry.LazyGridItemScope) obj;
                // The index from the grid is used directly with List.get, so it must lie within
                // the items list or get throws IndexOutOfBoundsException.
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                // When the incoming flags carry nothing for the scope or the index, the composer
                // compares each itself. It ORs in 4 or 2 for the scope and 32 or 16 for the index.
                if ((changed & 6) == 0) {
                    dirty = (((ComposerImpl) composer).changed(item) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                // The body is skipped only when the masked flags equal 146 and bit 0 is clear. For
                // example, incoming flags 0 with scope and index both unchanged give dirty 2 | 16
                // = 18, and 18 & 147 = 18, which differs from 146, so the item still runs.
                boolean shouldRun = (dirty & 147) != 146;
                int forceFlag = dirty & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    ContentSimpleWithAuthorsSimple content = (ContentSimpleWithAuthorsSimple) this.$items.get(index);
                    composerImpl.startReplaceGroup(-422310620);
                    functions.Function1 localCallback = this.$onItemClick;
                    boolean callbackChanged = composerImpl.changed(localCallback);
                    Object remembered = composerImpl.rememberedValue();
                    // The CallbackWrapper around onItemClick is rebuilt only when that callback
                    // has changed or nothing is remembered yet. contentItem therefore receives the
                    // same wrapper across recompositions while the callback stays the same.
                    if (callbackChanged || remembered == ComposerEmpty.VALUE) {
                        remembered = new CallbackWrapper(2, localCallback);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ContentDetailScreensKt.contentItem(content, (functions.Function1) remembered, this.$flowItems, this.$startTimestamp, this.$endTimestamp, this.$extraContent, this.$extraContentAfter, this.$onContentVisible, composer, 0, 0);
                    // end closes the replace group opened above with the branch's key; without it
                    // that group would stay open.
                    composerImpl.end(false);
                } else {
                    // When no recomposition is needed, the composer jumps past this item's group
                    // and keeps what it emitted before.
                    composerImpl.skipToGroupEnd();
                }
                return stdlib.Unit.INSTANCE;
            }
            default: {
                app.registry.LazyGridItemScope item = (app.registry.LazyGridItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((ComposerImpl) composer).changed(item) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
                }
                boolean shouldRun = (dirty & 147) != 146;
                int forceFlag = dirty & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    ContentSimpleWithAuthorsSimple content = (ContentSimpleWithAuthorsSimple) this.$items.get(index);
                    composerImpl.startReplaceGroup(2113724327);
                    functions.Function1 localCallback = this.$onItemClick;
                    boolean callbackChanged = composerImpl.changed(localCallback);
                    Object remembered = composerImpl.rememberedValue();
                    if (callbackChanged || remembered == ComposerEmpty.VALUE) {
                        remembered = new CallbackWrapper(3, localCallback);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ContentDetailScreensKt.contentItem(content, (functions.Function1) remembered, this.$flowItems, this.$startTimestamp, this.$endTimestamp, this.$extraContent, this.$extraContentAfter, this.$onContentVisible, composer, 0, 0);
                    composerImpl.end(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return stdlib.Unit.INSTANCE;
            }
        }
    }
}
