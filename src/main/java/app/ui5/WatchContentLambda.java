/*
 * Composable callback with two shapes, chosen by which constructor runs. The list constructor sets
 * kind 0 and renders contentList; the PageState constructor sets kind 1 and renders PageBody. Most
 * fields are typed Object or as a broad function type so both shapes can share them, and invoke
 * casts each field back to the type its kind stored.
 */
package app.ui5;

import android.widget.FrameLayout;

import app.crop.Composer;
import app.crop.ComposerKt;
import ui.state.PageActions;
import ui.state.PageBodyKt;
import ui.state.PageConfig;
import ui.state.PageState;
import ui.state.PageStyle;
import java.util.List;

public final class WatchContentLambda implements functions.Function2 {
    // 0: content list, 1: page body
    public final int kind;
    /**
     * Holds the item List for kind 0 and the PageState for kind 1.
     */
    public final Object $items;
    /**
     * Holds the lazy.ItemProvider for kind 0 and the FrameLayout.LayoutParams for kind 1.
     */
    public final Object $itemProvider;
    public final boolean $enabled;
    /**
     * Holds the start timestamp Long for kind 0 and the PageConfig for kind 1.
     */
    public final Object $startTimestamp;
    public final functions.Function1 $onItemClick;
    public final functions.Function1 $onContentVisible;
    /**
     * Holds the end timestamp Long for kind 0 and the PageStyle for kind 1.
     */
    public final Object $endTimestamp;
    /**
     * Holds the first extra content Function2 for kind 0 and the PageActions for kind 1.
     */
    public final Object $extraContent;
    /**
     * Holds the second extra content Function2 for kind 0 and the Function1 retry callback for
     * kind 1. Both fit the shared stdlib.Function type.
     */
    public final stdlib.Function $extraContentAfter;

    public WatchContentLambda(PageState pageState, FrameLayout.LayoutParams layoutParams, boolean enabled, PageConfig pageConfig, functions.Function1 onItemClick, functions.Function1 onContentVisible, PageStyle pageStyle, PageActions pageActions, functions.Function1 onRetry, int flags) {
        this.kind = 1;
        this.$items = pageState;
        this.$itemProvider = layoutParams;
        this.$enabled = enabled;
        this.$startTimestamp = pageConfig;
        this.$onItemClick = onItemClick;
        this.$onContentVisible = onContentVisible;
        this.$endTimestamp = pageStyle;
        this.$extraContent = pageActions;
        this.$extraContentAfter = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts below hold only because kind is fixed by the constructor that filled the
        // fields. A field written for one kind and read under the other would fail with a
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                List items = (List) this.$items;
                lazy.ItemProvider itemProvider = (lazy.ItemProvider) this.$itemProvider;
                Long startTimestamp = (Long) this.$startTimestamp;
                Long endTimestamp = (Long) this.$endTimestamp;
                functions.Function2 extraContent = (functions.Function2) this.$extraContent;
                functions.Function2 extraContentAfter = (functions.Function2) this.$extraContentAfter;
                Composer composer = (Composer) obj;
                int changedFlags = ComposerKt.updateChangedFlags(1);
                ContentDetailScreensKt.contentList(items, this.$enabled, this.$onItemClick, itemProvider, startTimestamp, endTimestamp, extraContent, extraContentAfter, this.$onContentVisible, composer, changedFlags);
                break;
            }
            default: {
                PageState pageState = (PageState) this.$items;
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.$itemProvider;
                PageConfig pageConfig = (PageConfig) this.$startTimestamp;
                PageStyle pageStyle = (PageStyle) this.$endTimestamp;
                PageActions pageActions = (PageActions) this.$extraContent;
                functions.Function1 onRetry = (functions.Function1) this.$extraContentAfter;
                Composer composer = (Composer) obj;
                int changedFlags = ComposerKt.updateChangedFlags(385);
                PageBodyKt.PageBody(pageState, layoutParams, this.$enabled, pageConfig, this.$onItemClick, this.$onContentVisible, pageStyle, pageActions, onRetry, composer, changedFlags);
                break;
            }
        }
        return stdlib.Unit.INSTANCE;
    }

    /**
     * Sets kind 0, so invoke takes the contentList branch; each argument is stored in the field of
     * the same name.
     */
    public WatchContentLambda(List items, boolean enabled, functions.Function1 onItemClick, lazy.ItemProvider itemProvider, Long startTimestamp, Long endTimestamp, functions.Function2 extraContent, functions.Function2 extraContentAfter, functions.Function1 onContentVisible, int flags) {
        this.kind = 0;
        this.$items = items;
        this.$enabled = enabled;
        this.$onItemClick = onItemClick;
        this.$itemProvider = itemProvider;
        this.$startTimestamp = startTimestamp;
        this.$endTimestamp = endTimestamp;
        this.$extraContent = extraContent;
        this.$extraContentAfter = extraContentAfter;
        this.$onContentVisible = onContentVisible;
    }
}
