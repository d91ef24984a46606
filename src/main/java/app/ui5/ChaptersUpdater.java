/*
 * Applies a loaded page to an ActivityDetailViewModel: invoke makes a fresh instance through
 * create, which stores the incoming pair in result, and then runs invokeSuspend on it. That step
 * copies the page's cursors onto the view model and rebuilds its state so the page items reach the
 * participants list.
 */
package app.ui5;

import app.model.ObjectStringPair;
import app.model.ObjectStringPairSecond;
import entity.feed.PagedContents;
import java.util.List;

public final class ChaptersUpdater extends qb.i_2 implements zb.e_2 {
    public Object result;
    public final ActivityDetailViewModel viewModel;

    public ChaptersUpdater(ActivityDetailViewModel activitydetailviewmodel, ob.d_2 continuation1) {
        super(2, continuation1);
        viewModel = activitydetailviewmodel;
    }

    @Override
    public final ob.d_2 create(Object obj, ob.d_2 continuation1) {
        final ChaptersUpdater continuation2 = new ChaptersUpdater(viewModel, continuation1);
        continuation2.result = obj;
        return continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        ObjectStringPairSecond objectstringpairsecond = (ObjectStringPairSecond)obj;
        ob.d_2 continuation = (ob.d_2)obj1;
        // create must come first, since invokeSuspend reads result and only create sets it.
        ChaptersUpdater updater = (ChaptersUpdater)create(objectstringpairsecond, continuation);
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
        // A null first leaves the view model and its state untouched.
        if(page != null) {
            viewModel.firstDateId = page.nextCursor;
            viewModel.lastDateId = page.nextCursorId;
            // hasMore true stores false, and hasMore false stores true.
            viewModel.isLoading = Boolean.valueOf(page.hasMore ^ true);
            mutablestateflow = viewModel.state;
            // Re-reads the current state on each pass and repeats while j returns false. A null
            // participants list becomes lb.q_2.a before it and page.items go to z0.
            do {
                obj1 = mutablestateflow.getValue();
                page1 = (ActivityDetailViewState)obj1;
                list = page1.participants;
                if (list == null) {
                    list = lb.q_2.a;
                }
            }
            while(!mutablestateflow.j(obj1, ActivityDetailViewState.copyWith(page1, null, null, false, null, null, null, null,
                    lb.l_2.z0(list, page.items), null, null, null, null,
                    null, null, false, null, false, 261887)));
        }
        return kb.z_2.a;
    }
}
