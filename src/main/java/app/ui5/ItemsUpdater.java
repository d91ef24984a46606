/*
 * Applies a loaded page to the filtered side of an ActivityDetailViewModel. invoke builds a fresh
 * instance through create, which puts the pair in result, and runs invokeSuspend. That step writes
 * the page cursors to pendingId and highlightId, derives isRefreshing, and rebuilds state so the
 * page items reach filteredParticipants.
 */
package app.ui5;

import app.model.ObjectStringPair;
import app.model.ObjectStringPairSecond;
import entity.feed.PagedContents;
import java.util.List;

public final class ItemsUpdater extends qb.i_2 implements zb.e_2 {
    public Object result;
    public final ActivityDetailViewModel viewModel;

    public ItemsUpdater(ActivityDetailViewModel activitydetailviewmodel, ob.d_2 continuation1) {
        super(2, continuation1);
        viewModel = activitydetailviewmodel;
    }

    @Override
    public final ob.d_2 create(Object obj, ob.d_2 continuation1) {
        final ItemsUpdater continuation2 = new ItemsUpdater(viewModel, continuation1);
        continuation2.result = obj;
        return continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        ObjectStringPairSecond objectstringpairsecond = (ObjectStringPairSecond)obj;
        ob.d_2 continuation = (ob.d_2)obj1;
        // invokeSuspend depends on result, which only create fills.
        ItemsUpdater updater = (ItemsUpdater)create(objectstringpairsecond, continuation);
        kb.z_2 unit = kb.z_2.a;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj1;
        PagedContents page;
        Pb.K0_2 mutablestateflow;
        List list;
        ActivityDetailViewState page1;
        Object obj2;
        ObjectStringPair objectstringpairsecond;
        obj2 = pb.a_2.COROUTINE_SUSPENDED;
        F5.e_2.W(obj);
        objectstringpairsecond = (ObjectStringPairSecond)result;
        page = (PagedContents)objectstringpairsecond.first;
        // Nothing changes when first is null.
        if(page != null) {
            viewModel.pendingId = page.nextCursor;
            viewModel.highlightId = page.nextCursorId;
            // This is the negation of hasMore: true gives false and false gives true. The same
            // value is also passed into the state copy.
            viewModel.isRefreshing = Boolean.valueOf(page.hasMore ^ true);
            mutablestateflow = viewModel.state;
            // Repeats while j returns false, reading state afresh each time. A null
            // filteredParticipants becomes lb.q_2.a before it and page.items go to z0.
            do {
                obj1 = mutablestateflow.getValue();
                page1 = (ActivityDetailViewState)obj1;
                list = page1.filteredParticipants;
                if (list == null) {
                    list = lb.q_2.a;
                }
            }
            while(!mutablestateflow.j(obj1, ActivityDetailViewState.copyWith(page1, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, lb.l_2.z0(list, page.items), viewModel.isRefreshing, 65535)));
        }
        return kb.z_2.a;
    }
}
