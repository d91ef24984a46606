/*
 * Comparator whose kind, fixed at construction, selects one of twenty branches over unrelated
 * element types, so the kind must match the elements being sorted or compare throws
 * ClassCastException. Most kinds delegate to FontWeightUtil.compare on a single field, and
 * descending orders come from passing obj2 first. Kinds 9 and 12 compare by subtraction, and kind
 * 1 applies a three-level rule.
 */
package app.notifications;

import app.account.screen.TimeSource;
import app.cache.relation.ContentSimpleWithAuthorsSimple;
import app.entity.Message;
import app.fontscale.FontWeightUtil;
import app.fontscale.ScoreItem;
import app.scroll.snap.SnapItem;
import app.userstate.UserStateRecordObject;
import base.ArgsHolder;
import base.IndexedValue;
import items.PositionItem;
import items.SizeItem;
import ordering.OrderedEntry;
import values.ValueItem;

import java.util.Comparator;
import java.util.Map;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Descending by time; a missing message counts as 0
                Message message = (Message) ((IndexedValue) obj2).value;
                Long time = message != null ? message.time : 0L;
                Message message2 = (Message) ((IndexedValue) obj).value;
                return FontWeightUtil.compare(time, message2 != null ? message2.time : 0L);
            case 1:
                SnapItem snapItem = (SnapItem) obj;
                SnapItem snapItem2 = (SnapItem) obj2;
                // Items with a null view go after items with one, before any other test applies.
                if ((snapItem.view == null) != (snapItem2.view == null)) {
                    return snapItem.view == null ? 1 : -1;
                }
                // Next, pinned items go before unpinned ones. With equal pinned state, the higher
                // position comes first, so positions 2 and 5 put 5 first. On equal position, the
                // smaller offset comes first.
                boolean pinned = snapItem.pinned;
                return pinned == snapItem2.pinned ? snapItem2.position != snapItem.position ? snapItem2.position - snapItem.position : snapItem.offset == snapItem2.offset ? 0 : snapItem.offset - snapItem2.offset : pinned ? -1 : 1;
            case 2:
                // Ascending by Integer key; kinds 3 and 11 repeat this same ordering.
                return FontWeightUtil.compare((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 3:
                return FontWeightUtil.compare((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 4:
                // Ascending by size; kinds 5 to 7 order the same way by position, value and score.
                return FontWeightUtil.compare(((SizeItem) obj).size, ((SizeItem) obj2).size);
            case 5:
                return FontWeightUtil.compare(((PositionItem) obj).position, ((PositionItem) obj2).position);
            case 6:
                return FontWeightUtil.compare(((ValueItem) obj).value, ((ValueItem) obj2).value);
            case 7:
                return FontWeightUtil.compare(((ScoreItem) obj).score, ((ScoreItem) obj2).score);
            case 8:
                // The arguments are swapped relative to kind 7, so the highest score comes first.
                return FontWeightUtil.compare(((ScoreItem) obj2).score, ((ScoreItem) obj).score);
            case 9:
                // Ascending by the first element of each int array; an empty array throws
                // ArrayIndexOutOfBoundsException.
                return ((int[]) obj)[0] - ((int[]) obj2)[0];
            case 10:
                // Highest rank first, since obj2's rank is the first argument.
                return FontWeightUtil.compare(((ContentSimpleWithAuthorsSimple) obj2).content.rank, ((ContentSimpleWithAuthorsSimple) obj).content.rank);
            case 11:
                return FontWeightUtil.compare((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 12:
                OrderedEntry entry = (OrderedEntry) obj;
                OrderedEntry entry2 = (OrderedEntry) obj2;
                // Ascending by index, taken as the difference of the two indexes.
                return entry.index - entry2.index;
            case 13:
                // Descending by record key; kinds 14 to 16 are identical to this one.
                return FontWeightUtil.compare(((UserStateRecordObject) ((ArgsHolder) obj2).first).record.key, ((UserStateRecordObject) ((ArgsHolder) obj).first).record.key);
            case 14:
                return FontWeightUtil.compare(((UserStateRecordObject) ((ArgsHolder) obj2).first).record.key, ((UserStateRecordObject) ((ArgsHolder) obj).first).record.key);
            case 15:
                return FontWeightUtil.compare(((UserStateRecordObject) ((ArgsHolder) obj2).first).record.key, ((UserStateRecordObject) ((ArgsHolder) obj).first).record.key);
            case 16:
                return FontWeightUtil.compare(((UserStateRecordObject) ((ArgsHolder) obj2).first).record.key, ((UserStateRecordObject) ((ArgsHolder) obj).first).record.key);
            case 17:
                // Ascending by the holder's first value, which must be Comparable.
                return FontWeightUtil.compare((Comparable) ((ArgsHolder) obj).first, (Comparable) ((ArgsHolder) obj2).first);
            case 18:
                // Largest millis first, that is, the latest time first.
                return FontWeightUtil.compare(((TimeSource) obj2).getMillis(), ((TimeSource) obj).getMillis());
            default:
                // Any kind above 18 lands here: ascending by the holder's second value as an
                // Integer.
                return FontWeightUtil.compare((Integer) ((ArgsHolder) obj).second, (Integer) ((ArgsHolder) obj2).second);
        }
    }
}
