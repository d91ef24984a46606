/*
 * A suspend lambda that stores a loaded page's items in the view model's state together with the
 * captured long, then highlights that same long. Cursors and isLoading are saved first, and a null
 * page returns before any change.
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

public final class UpdateTimeJob extends SuspendLambda implements Function2 {
    public Object result;
    public final ActivityDetailViewModel state;
    public final long timestamp;

    public UpdateTimeJob(long j, ActivityDetailViewModel activityDetailViewModel, Continuation continuation) {
        super(2, continuation);
        this.state = activityDetailViewModel;
        this.timestamp = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateTimeJob updateTimeJob = new UpdateTimeJob(this.timestamp, this.state, continuation);
        updateTimeJob.result = obj;
        return updateTimeJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateTimeJob) create((ObjectStringPairSecond) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ObjectStringPair objectStringPair = (ObjectStringPairSecond) this.result;
        PagedContents pagedContents = (PagedContents) objectStringPair.first;
        if (pagedContents == null) {
            return Unit.INSTANCE;
        }
        // Cursors and isLoading are written before the state, so they are already set when the new
        // state is published.
        ActivityDetailViewModel activityDetailViewModel = this.state;
        activityDetailViewModel.firstDateId = pagedContents.nextCursor;
        activityDetailViewModel.lastDateId = pagedContents.nextCursorId;
        activityDetailViewModel.isLoading = !pagedContents.hasMore;
        MutableStateFlow mutableStateFlow = activityDetailViewModel.state;
        long j = this.timestamp;
        while (true) {
            Object value = mutableStateFlow.getValue();
            // The captured long goes into the same copyWith slot that FilterCollectionJob fills
            // with sessionId, and the same value is passed to setHighlightedContentId afterwards.
            if (mutableStateFlow.compareAndSet(value, ActivityDetailViewState.copyWith((ActivityDetailViewState) value, null, null, false, null, null, null, null, pagedContents.items, null, null, null, null, new Long(j), null, false, null, false, 253695))) {
                break;
            }
        }
        // Runs only after the loop ends, that is, after a successful compareAndSet.
        this.state.setHighlightedContentId(this.timestamp);
        return Unit.INSTANCE;
    }
}
