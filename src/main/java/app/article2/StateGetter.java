/*
 * Answers scroll-state questions about one ScrollPosition, with kind picking the question. Most
 * kinds return a Boolean, while kind 2 returns the first visible item or null and kind 3 the total
 * item count. The near-end tests compare the last visible item's index with the total count. A
 * list counts as near its end once that index falls in the last five positions.
 */
package app.article2;

import app.lazy.layout.LazyItemInfo;
import app.lazy.layout.LazyListState;
import app.lazy.layout.ScrollPosition;

import collect.ListHead;

import functions.Function0;

import java.util.List;

public final class StateGetter implements Function0 {
    public final int kind;
    public final ScrollPosition holder;

    public StateGetter(ScrollPosition scrollPosition, int kind) {
        this.kind = kind;
        this.holder = scrollPosition;
    }

    @Override
    public final Object invoke() {
        boolean result = false;
        switch (this.kind) {
            case 0:
                // True once the position index is 2 or more.
                if (this.holder.position.index.getIntValue() > 1) {
                    result = true;
                }
                break;
            case 1:
                ScrollPosition scrollPosition = this.holder;
                LazyItemInfo lastItem = (LazyItemInfo) ListHead.lastOrNull((List) scrollPosition.state().items);
                // With no visible items this falls back to 0, so a list of at most five items
                // counts as near its end even when nothing is visible; the later kinds use -1
                // instead.
                int lastIndex = lastItem != null ? lastItem.index : 0;
                int total = scrollPosition.state().totalCount;
                // Example: a total of 20 needs a last visible index of 15 or more; a total of 0 is
                // never near the end.
                if (total > 0 && lastIndex >= total - 5) {
                    result = true;
                }
                break;
            case 2:
                return (LazyItemInfo) ListHead.firstOrNull((List) this.holder.state().items);
            case 3:
                return Integer.valueOf(this.holder.state().totalCount);
            case 4:
                LazyListState listState = this.holder.state();
                int total2 = listState.totalCount;
                LazyItemInfo lastItem2 = (LazyItemInfo) ListHead.lastOrNull((List) listState.items);
                // With the -1 fallback, an empty visible list counts as near the end only when
                // total is 1 to 4, e.g. total 4 gives -1 >= -1.
                int lastIndex2 = lastItem2 != null ? lastItem2.index : -1;
                if (total2 > 0 && lastIndex2 >= total2 - 5) {
                    result = true;
                }
                break;
            case 5:
                LazyListState listState2 = this.holder.state();
                int total3 = listState2.totalCount;
                LazyItemInfo lastItem3 = (LazyItemInfo) ListHead.lastOrNull((List) listState2.items);
                int lastIndex3 = lastItem3 != null ? lastItem3.index : -1;
                if (total3 > 0 && lastIndex3 >= total3 - 5) {
                    result = true;
                }
                break;
            default:
                LazyListState listState3 = this.holder.state();
                int total4 = listState3.totalCount;
                LazyItemInfo lastItem4 = (LazyItemInfo) ListHead.lastOrNull((List) listState3.items);
                int lastIndex4 = lastItem4 != null ? lastItem4.index : -1;
                if (total4 > 0 && lastIndex4 >= total4 - 5) {
                    result = true;
                }
                break;
        }
        return Boolean.valueOf(result);
    }
}
