/*
 * Composable callback that renders activityList for one activity date. The constructor stores the
 * date, the items, the item provider, the timestamp bounds, the click and visibility callbacks and
 * two extra content slots. invoke passes all of them on with the Composer it receives.
 */
package app.ui5;

import datetime.LocalDate;
import app.crop.Composer;
import app.crop.ComposerKt;
import java.util.List;

public final class WatchContentComposable implements functions.Function2 {
    public final LocalDate $activityDate;
    public final lazy.ItemProvider $itemProvider;
    public final Long $startTimestamp;
    public final Long $endTimestamp;
    public final functions.Function1 $onItemClick;
    public final List $items;
    public final functions.Function2 $extraContent;
    public final functions.Function2 $extraContentAfter;
    public final functions.Function1 $onContentVisible;

    public WatchContentComposable(LocalDate activityDate, List items, functions.Function1 onItemClick, lazy.ItemProvider itemProvider, Long startTimestamp, Long endTimestamp, functions.Function2 extraContent, functions.Function2 extraContentAfter, functions.Function1 onContentVisible, int flags) {
        this.$activityDate = activityDate;
        this.$items = items;
        this.$onItemClick = onItemClick;
        this.$itemProvider = itemProvider;
        this.$startTimestamp = startTimestamp;
        this.$endTimestamp = endTimestamp;
        this.$extraContent = extraContent;
        this.$extraContentAfter = extraContentAfter;
        this.$onContentVisible = onContentVisible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument is not read; the changed flags given to activityList always come
        // from updateChangedFlags(1).
        int changedFlags = ComposerKt.updateChangedFlags(1);
        ContentDetailScreensKt.activityList(this.$activityDate, this.$items, this.$onItemClick, this.$itemProvider, this.$startTimestamp, this.$endTimestamp, this.$extraContent, this.$extraContentAfter, this.$onContentVisible, composer, changedFlags);
        return stdlib.Unit.INSTANCE;
    }
}
