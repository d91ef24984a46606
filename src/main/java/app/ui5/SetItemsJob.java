/*
 * A suspend lambda that appends a newly loaded page to the items already in the view model's
 * state, after saving the page's cursors and end flag. It follows ApplySettingsJob, except that it
 * keeps the old items and adds the new ones after them.
 */
package app.ui5;

import F5.ResultKt;
import Pb.MutableStateFlow;
import app.model.ObjectStringPair;
import app.model.ObjectStringPairSecond;
import app.ui6.Continuation;
import entity.feed.PagedContents;
import kb.Unit;
import lb.CollectionsKt;
import lb.EmptyList;
import pb.CoroutineSingletons;
import qb.SuspendLambda;
import zb.Function2;
import java.util.List;

public final class SetItemsJob extends SuspendLambda implements Function2 {
    public Object result;
    public final ActivityDetailViewModel state;

    public SetItemsJob(ActivityDetailViewModel activityDetailViewModel, Continuation continuation) {
        super(2, continuation);
        this.state = activityDetailViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetItemsJob setItemsJob = new SetItemsJob(this.state, continuation);
        setItemsJob.result = obj;
        return setItemsJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetItemsJob) create((ObjectStringPairSecond) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ObjectStringPair objectStringPair = (ObjectStringPairSecond) this.result;
        PagedContents pagedContents = (PagedContents) objectStringPair.first;
        // A null page leaves the cursors and the state untouched.
        if (pagedContents != null) {
            ActivityDetailViewModel activityDetailViewModel = this.state;
            activityDetailViewModel.firstDateId = pagedContents.nextCursor;
            activityDetailViewModel.lastDateId = pagedContents.nextCursorId;
            // isLoading is the negation of hasMore, so the last page sets it to true.
            activityDetailViewModel.isLoading = !pagedContents.hasMore;
            MutableStateFlow mutableStateFlow = activityDetailViewModel.state;
            while (true) {
                Object value = mutableStateFlow.getValue();
                ActivityDetailViewState activityDetailViewState = (ActivityDetailViewState) value;
                // The old list is read from participants on every retry, so items from a
                // concurrent writer are kept. Null counts as empty; for example, null plus 3 new
                // items gives those 3.
                List list = activityDetailViewState.participants;
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                // Append the newly loaded page to the items already shown.
                if (mutableStateFlow.compareAndSet(value, ActivityDetailViewState.copyWith(activityDetailViewState, null, null, false, null, null, null, null, CollectionsKt.plus(list, pagedContents.items), null, null, null, null, null, null, activityDetailViewModel.isLoading, null, false, 229119))) {
                    // Leaves the loop only after compareAndSet succeeds with the combined list.
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
