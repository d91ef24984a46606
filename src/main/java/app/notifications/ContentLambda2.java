/*
 * Renders one of several composables from a single stored payload, chosen by the kind code. The
 * int field is either the changed flags for the wrapped composable or an absolute item index.
 * Kinds 0 to 3 and the default cast the payload to one type and call one screen or component
 * function. Kinds 5 to 7 render one item of a lazy list, lazy grid or staggered layout by finding
 * the interval that holds the stored index. Kind 4 hands off to an image-loader helper and returns
 * that helper's result; every other path returns Unit.INSTANCE.
 */
package app.notifications;

import app.account.screen.AccountScreensKt;
import app.anim.AnimationSpec;
import app.axis.ItemScopeCache;
import app.chat.ui.ChatMessageViewsKt;
import app.core.Unit;
import app.crop.Composer;
import app.crop.ComposerImpl;
import app.crop.ComposerKt;
import app.entity.Message2;
import app.entity.UserAccount;
import app.functions.FlowCollectorFunction;
import app.functions.Function0;
import app.functions.Function1;
import app.functions.Function2;
import app.lazy.layout.LazyItemProvider;
import app.lazy.layout.LazyLayoutItem;
import app.publish.ArticleEditorSections;
import app.registry.BoxScope;
import app.registry.LazyGridItemScope;
import app.registry.LazyListScope;
import app.scroll.ItemPlaceholder;
import app.staggered.StaggeredItem;
import app.staggered.StaggeredItemProvider;
import app.staggered.StaggeredItemScope;
import app.ui2.AsyncImageHost;

import coil3.compose.SingletonImageLoadersKt;

public final class ContentLambda2 implements Function2 {
    public final int kind;
    public final Object payload;
    /**
     * For kinds 0 to 4 and the default this is a changed-flags value for the wrapped call; for
     * kinds 5, 6 and 7 it is the absolute index of the item to render.
     */
    public final int flags;

    /**
     * Always builds kind 1, whose payload is the Long passed to ArticleEditorSections.idSection;
     * the first int parameter is not stored.
     */
    public ContentLambda2(int timestamp, int n, Long value) {
        this.kind = 1;
        this.payload = value;
        this.flags = n;
    }

    public ContentLambda2(Object value, int m, int n) {
        this.kind = n;
        this.payload = value;
        this.flags = m;
    }

    /**
     * Always builds kind 0, which draws a title bar from the String payload.
     */
    public ContentLambda2(String value, int m, int n) {
        this.kind = 0;
        this.flags = m;
        this.payload = value;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        switch (this.kind) {
            default: {
                UserAccount userAccount = (UserAccount)this.payload;
                // Sets bit 1 on the stored flags before updateChangedFlags adjusts them, the same
                // pattern kinds 2 and 3 use.
                int n2 = ComposerKt.updateChangedFlags(this.flags | 1);
                AccountScreensKt.accountTitle(userAccount, composer, n2);
                return Unit.INSTANCE;
            }
            case 7: {
                StaggeredItemProvider staggeredItemProvider = (StaggeredItemProvider)this.payload;
                int n3 = (Integer)object2;
                // The low two bits equal to 2 mean the caller reported no change, so shouldExecute
                // may skip the body. The else branch then calls skipToGroupEnd so the composer's
                // groups stay balanced.
                boolean bl = (n3 & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(n3 & 1, bl)) {
                    ItemScopeCache itemScopeCache = staggeredItemProvider.staggeredIntervals.cache();
                    int n4 = this.flags;
                    // intervalAt returns the interval that contains the absolute index, and
                    // subtracting its startIndex gives the position inside that interval. For
                    // example, index 12 in an interval starting at 10 becomes local index 2.
                    ItemPlaceholder placeholder = itemScopeCache.intervalAt(n4);
                    int n5 = n4 - placeholder.startIndex;
                    FlowCollectorFunction body = ((StaggeredItem)placeholder.value).body;
                    Integer index = n5;
                    Integer n6 = 0;
                    // The staggered item body receives 0 as its changed flags.
                    body.renderItem(StaggeredItemScope.INSTANCE, index, composer, n6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                BoxScope boxScopeInstance = (BoxScope)this.payload;
                int n7 = (Integer)object2;
                boolean bl = (n7 & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(n7 & 1, bl)) {
                    ItemScopeCache itemScopeCache = boxScopeInstance.gridIntervals.gridCache;
                    int n8 = this.flags;
                    ItemPlaceholder placeholder = itemScopeCache.intervalAt(n8);
                    int n5 = n8 - placeholder.startIndex;
                    AnimationSpec animationSpec = ((LazyListScope)placeholder.value).itemContent;
                    Integer index = n5;
                    // The grid item body receives 6 as its changed flags, unlike the 0 used for
                    // list and staggered items.
                    Integer n9 = 6;
                    animationSpec.composeContent(LazyGridItemScope.INSTANCE, index, composer, n9);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                LazyItemProvider lazyItemProvider = (LazyItemProvider)this.payload;
                int n10 = (Integer)object2;
                boolean bl = (n10 & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute(n10 & 1, bl)) {
                    // Uses the provider's own itemScope as the receiver, whereas the grid and
                    // staggered kinds pass a shared singleton scope.
                    ItemScopeCache itemScopeCache = lazyItemProvider.intervals.itemCache;
                    int n12 = this.flags;
                    ItemPlaceholder placeholder = itemScopeCache.intervalAt(n12);
                    int n5 = n12 - placeholder.startIndex;
                    ((LazyLayoutItem)placeholder.value).content.composeItem(lazyItemProvider.itemScope, n5, composer, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                int n13 = (Integer)object2;
                // Returns the helper's result instead of Unit. The call's second argument is
                // passed through as the changed flags, and the stored flags are passed ahead of
                // the composer.
                return SingletonImageLoadersKt.a((Function1)this.payload, this.flags, composer, n13);
            }
            case 3: {
                Message2 message2 = (Message2)this.payload;
                int n15 = ComposerKt.updateChangedFlags(this.flags | 1);
                ChatMessageViewsKt.messageSendStatus(message2, composer, n15);
                return Unit.INSTANCE;
            }
            case 1: {
                Long l = (Long)this.payload;
                int n16 = ComposerKt.updateChangedFlags(1);
                ArticleEditorSections.idSection(l, composer, n16, this.flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 function0 = (Function0)this.payload;
                int n17 = ComposerKt.updateChangedFlags(this.flags | 1);
                AsyncImageHost.render(function0, composer, n17);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // Kind 0 falls out of the switch to here. The String payload is used as the title, and the
        // stored flags are passed as the first argument.
        String string = (String)this.payload;
        // Takes the changed flags from the constant 49, not from the stored flags.
        int n18 = ComposerKt.updateChangedFlags(49);
        CommentComposablesKt.showTitleBar(this.flags, string, composer, n18);
        return Unit.INSTANCE;
    }
}
