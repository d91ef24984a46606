/*
 * A suspend lambda that stores a loaded page in a different part of the view model's state from
 * the other page jobs. Cursors go to pendingId and highlightId, the end flag goes to isRefreshing,
 * and the items go into a later copyWith slot with isRefreshing beside them.
 */
package app.ui5;

import F5.ResultKt;
import Pb.MutableStateFlow;
import app.model.ObjectStringPair;
import app.model.ObjectStringPairSecond;
import app.ui6.Continuation;
import entity.feed.PagedContents;
import kb.Unit;
import pb.CoroutineSingletons;
import qb.SuspendLambda;
import zb.Function2;

public final class UpdateFiltersJob extends SuspendLambda implements Function2 {
    public Object result;
    public final ActivityDetailViewModel state;

    public UpdateFiltersJob(ActivityDetailViewModel activityDetailViewModel, Continuation continuation) {
        super(2, continuation);
        this.state = activityDetailViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateFiltersJob updateFiltersJob = new UpdateFiltersJob(this.state, continuation);
        updateFiltersJob.result = obj;
        return updateFiltersJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateFiltersJob) create((ObjectStringPairSecond) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ObjectStringPair objectStringPair = (ObjectStringPairSecond) this.result;
        PagedContents pagedContents = (PagedContents) objectStringPair.first;
        // A null page leaves all three fields and the state as they were.
        if (pagedContents != null) {
            ActivityDetailViewModel activityDetailViewModel = this.state;
            activityDetailViewModel.pendingId = pagedContents.nextCursor;
            activityDetailViewModel.highlightId = pagedContents.nextCursorId;
            // isRefreshing is true once hasMore is false, that is, when no further page exists.
            activityDetailViewModel.isRefreshing = !pagedContents.hasMore;
            MutableStateFlow mutableStateFlow = activityDetailViewModel.state;
            // Retries compareAndSet until it succeeds. Here null is passed in the slot where the
            // other page jobs put their items.
            while (true) {
                Object value = mutableStateFlow.getValue();
                if (mutableStateFlow.compareAndSet(value, ActivityDetailViewState.copyWith((ActivityDetailViewState) value, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, pagedContents.items, activityDetailViewModel.isRefreshing, 65535))) {
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
