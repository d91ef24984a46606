/*
 * Applies a loaded page to an ActivityDetailViewModel like the other updaters, and also buckets
 * the page items by a key computed from each item's timestamp and TimeFormatter.systemZone().
 * invoke makes a fresh instance via create, which stores the pair in result, and then runs
 * invokeSuspend. That step sets the cursors and isLoading, groups the items into a LinkedHashMap,
 * and swaps in a state copy that carries the page items and mergeDateMetas of the old
 * contentByDate with the new groups.
 */
package app.ui5;

import app.cache.relation.ContentSimpleWithAuthorsSimple;
import app.model.ObjectStringPair;
import app.model.ObjectStringPairSecond;
import app.util3.TimeFormatter;
import entity.feed.PagedContents;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class GroupedItemsUpdater extends qb.i_2 implements zb.e_2 {

    public Object result;
    public final ActivityDetailViewModel viewModel;

    public GroupedItemsUpdater(ActivityDetailViewModel activitydetailviewmodel, ob.d_2 continuation) {
        super(2, continuation);
        viewModel = activitydetailviewmodel;
    }

    @Override
    public final ob.d_2 create(Object obj, ob.d_2 continuation) {
        GroupedItemsUpdater continuation2 = new GroupedItemsUpdater(viewModel, continuation);
        continuation2.result = obj;
        return continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ObjectStringPairSecond ss = (ObjectStringPairSecond) obj;
        ob.d_2 ss2 = (ob.d_2) obj2;
        GroupedItemsUpdater updater = (GroupedItemsUpdater) create(ss, ss2);
        kb.z_2 unit = kb.z_2.a;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Pb.K0_2 mutablestateflow;
        Object obj1;
        pb.a_2 coroutinesingletons = pb.a_2.COROUTINE_SUSPENDED;
        F5.e_2.W(obj);
        final ObjectStringPair pair = (ObjectStringPairSecond) result;
        final PagedContents objectstringpairsecond = (PagedContents) pair.first;

        // A null first skips every step, leaving cursors, isLoading and state as they were.
        if (objectstringpairsecond != null) {
            viewModel.firstDateId = objectstringpairsecond.nextCursor;
            viewModel.lastDateId = objectstringpairsecond.nextCursorId;
            viewModel.isLoading = Boolean.valueOf(objectstringpairsecond.hasMore ^ true);

            // Создаем новые метаданные
            LinkedHashMap newDateMetas = new LinkedHashMap();

            for (Object contObj : (Iterable) objectstringpairsecond.items) {
                ContentSimpleWithAuthorsSimple contentsimplewithauthorssimple = (ContentSimpleWithAuthorsSimple) contObj;
                Jb.e_2 instantCompanion = Jb.e_2.c;
                // Items that share a key land in the same list. For example, three items yielding
                // keys A, B, A give A=[first, third] and B=[second].
                Yb.o_2 birthday = F2.k.l(Jb.n_2.b(contentsimplewithauthorssimple.content.timestamp, 0L),
                        TimeFormatter.systemZone()).a();

                // Группируем по дате
                List list = (List) newDateMetas.get(birthday);
                if (list == null) {
                    list = new ArrayList();
                    newDateMetas.put(birthday, list);
                }
                list.add(contObj);
            }

            // Retried while j returns false. Each pass redoes the merge against the freshly read
            // state's contentByDate and passes the page items as they are, without combining them
            // with the old list.
            mutablestateflow = viewModel.state;
            ActivityDetailViewState state;
            do {
                obj1 = mutablestateflow.getValue();
                state = (ActivityDetailViewState) obj1;
            } while (!mutablestateflow.j(obj1, ActivityDetailViewState.copyWith(
                    state, null, null, false, null, null, null, null,
                    objectstringpairsecond.items, ActivityDetailViewModel.mergeDateMetas(viewModel, state.contentByDate,
                            newDateMetas), null,
                    null, null, null, null, viewModel.isLoading, null, false, 228607
            )));
        }
        return kb.z_2.a;
    }
}
