/*
 * Item content lambda for a lazy list. Given the item scope, index, composer and change flags, it
 * draws items.get(index) and skips when nothing changed. Variant 0 treats the list as contents and
 * draws a label text with a nested composable. Any other variant treats the list as feed items and
 * draws a card whose click handler is remembered across recompositions.
 */
package app.ui5;

import app.cache.relation.ContentSimpleWithAuthorsSimple;
import app.crop.Composer;
import app.crop.ComposerEmpty;
import app.crop.ComposerImpl;
import app.crop.internal.ComposableFactory;
import app.home.tabs.HomeScreens;
import app.lazy.layout.LazyItemScope;
import app.ui.SelectionState;
import app.ui2.QueryByItemsState;
import entity.feed.FeedItem;
import h1.Modifier;
import kb.Unit;
import zb.Function1;
import zb.Function4;
import java.util.List;

public final class ListItemContent implements Function4 {
    public final int variant;
    public final List items;
    public final SelectionState onClick;

    public ListItemContent(List list, SelectionState selectionState, int i) {
        this.variant = i;
        this.items = list;
        this.onClick = selectionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int iIntValue3 = ((Number) obj4).intValue();
                // Change flags for the item scope and the index, as Compose expects them.
                int i;
                // Each pair of bits is filled in only when the caller left it unset: 4 or 2 for
                // the scope, and 32 or 16 for the index. For example, incoming flags of 0 with
                // both values unchanged give 18.
                if ((iIntValue3 & 6) == 0) {
                    i = (((ComposerImpl) composer).changed(lazyItemScope) ? 4 : 2) | iIntValue3;
                } else {
                    i = iIntValue3;
                }
                if ((iIntValue3 & 48) == 0) {
                    i |= ((ComposerImpl) composer).changed(iIntValue2) ? 32 : 16;
                }
                // In that example, 18 & 147 is 18, not 146, so the item composes. The body runs
                // when shouldExecute accepts bit 0 and this test; otherwise the group is skipped
                // to its end.
                boolean shouldCompose = (i & 147) != 146;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(i & 1, shouldCompose)) {
                    // The index must lie within items or get throws, and the cast requires variant
                    // 0 lists to hold ContentSimpleWithAuthorsSimple values.
                    ContentSimpleWithAuthorsSimple contentSimpleWithAuthorsSimple = (ContentSimpleWithAuthorsSimple) this.items.get(iIntValue2);
                    // startReplaceGroup and endReplaceGroup bracket the item and must stay paired
                    // on this path.
                    composerImpl.startReplaceGroup(1277258182);
                    ContentLabelKt.labelText(contentSimpleWithAuthorsSimple.content.id, ComposableFactory.composableLambda(-1230533607, new QueryByItemsState(contentSimpleWithAuthorsSimple, lazyItemScope, this.onClick, 5), composer), composer, 48);
                    composerImpl.endReplaceGroup(false);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                int iIntValue4 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int iIntValue5 = ((Number) obj4).intValue();
                int i2;
                if ((iIntValue5 & 6) == 0) {
                    i2 = (((ComposerImpl) composer2).changed(lazyItemScope2) ? 4 : 2) | iIntValue5;
                } else {
                    i2 = iIntValue5;
                }
                if ((iIntValue5 & 48) == 0) {
                    i2 |= ((ComposerImpl) composer2).changed(iIntValue4) ? 32 : 16;
                }
                // Same change-flag logic as variant 0, here applied to feed items.
                boolean shouldCompose2 = (i2 & 147) != 146;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(i2 & 1, shouldCompose2)) {
                    FeedItem feedItem = (FeedItem) this.items.get(iIntValue4);
                    composerImpl2.startReplaceGroup(430756423);
                    Modifier modifierItemModifier$default = LazyItemScope.itemModifier$default(lazyItemScope2, 7);
                    SelectionState selectionState = this.onClick;
                    // The handler is rebuilt only when the selection state changed or nothing has
                    // been remembered yet, so recompositions with the same state reuse one
                    // ItemClickHandler.
                    boolean zChanged = composerImpl2.changed(selectionState);
                    Object objRememberedValue = composerImpl2.rememberedValue();
                    if (zChanged || objRememberedValue == ComposerEmpty.INSTANCE) {
                        objRememberedValue = new ItemClickHandler(selectionState, 1);
                        composerImpl2.updateRememberedValue(objRememberedValue);
                    }
                    HomeScreens.DecodedItemCard(feedItem, modifierItemModifier$default, (Function1) objRememberedValue, composer2, 8);
                    composerImpl2.endReplaceGroup(false);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
