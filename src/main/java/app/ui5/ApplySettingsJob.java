/*
 * A suspend lambda that takes a loaded page of contents and sets the view model's state items to
 * that page's items, after storing the page's cursors and end flag. create copies the incoming
 * pair into result, and invoke runs invokeSuspend at once, with no suspension point.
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

public final class ApplySettingsJob extends SuspendLambda implements Function2 {
    public Object result;
    public final ActivityDetailViewModel state;

    public ApplySettingsJob(ActivityDetailViewModel activityDetailViewModel, Continuation continuation) {
        super(2, continuation);
        this.state = activityDetailViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ApplySettingsJob applySettingsJob = new ApplySettingsJob(this.state, continuation);
        applySettingsJob.result = obj;
        return applySettingsJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplySettingsJob) create((ObjectStringPairSecond) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure. invoke always passes Unit, so a
        // direct call goes straight on.
        ResultKt.throwOnFailure(obj);
        ObjectStringPair objectStringPair = (ObjectStringPairSecond) this.result;
        PagedContents pagedContents = (PagedContents) objectStringPair.first;
        // A null page, the first element of the pair, leaves both the view model fields and its
        // state untouched.
        if (pagedContents != null) {
            ActivityDetailViewModel activityDetailViewModel = this.state;
            activityDetailViewModel.firstDateId = pagedContents.nextCursor;
            activityDetailViewModel.lastDateId = pagedContents.nextCursorId;
            // isLoading is the negation of hasMore, so a last page with hasMore false sets it to
            // true.
            activityDetailViewModel.isLoading = !pagedContents.hasMore;
            MutableStateFlow mutableStateFlow = activityDetailViewModel.state;
            // Retries compareAndSet until no other writer changed the state between the read and
            // the write, so a concurrent update is not overwritten. The new state takes this
            // page's items and the isLoading value.
            while (true) {
                Object value = mutableStateFlow.getValue();
                if (mutableStateFlow.compareAndSet(value, ActivityDetailViewState.copyWith((ActivityDetailViewState) value, null, null, false, null, null, null, null, pagedContents.items, null, null, null, null, null, null, activityDetailViewModel.isLoading, null, false, 229119))) {
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
