/*
 * A suspend lambda that writes the list from the incoming pair into the view model's state,
 * substituting an empty list when that list is null. As in the other jobs, create stores the pair
 * in result and invoke runs the body at once.
 */
package app.ui5;

import F5.ResultKt;
import Pb.MutableStateFlow;
import app.model.ObjectStringPair;
import app.model.ObjectStringPairSecond;
import app.ui6.Continuation;
import kb.Unit;
import lb.EmptyList;
import pb.CoroutineSingletons;
import qb.SuspendLambda;
import zb.Function2;
import java.util.List;

public final class ClearFilterJob extends SuspendLambda implements Function2 {
    public Object result;
    public final ActivityDetailViewModel state;

    public ClearFilterJob(ActivityDetailViewModel activityDetailViewModel, Continuation continuation) {
        super(2, continuation);
        this.state = activityDetailViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearFilterJob clearFilterJob = new ClearFilterJob(this.state, continuation);
        clearFilterJob.result = obj;
        return clearFilterJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearFilterJob) create((ObjectStringPairSecond) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ObjectStringPair objectStringPair = (ObjectStringPairSecond) this.result;
        MutableStateFlow mutableStateFlow = this.state.state;
        while (true) {
            Object value = mutableStateFlow.getValue();
            ActivityDetailViewState activityDetailViewState = (ActivityDetailViewState) value;
            // The list is read inside the retry loop, so each attempt substitutes EmptyList for
            // null again. The outcome is the same on every attempt.
            List list = (List) objectStringPair.first;
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            // Unlike ApplySettingsJob, this passes true where that job passes isLoading, and it
            // never touches the cursor fields.
            if (mutableStateFlow.compareAndSet(value, ActivityDetailViewState.copyWith(activityDetailViewState, null, null, false, null, null, null, null, list, null, null, null, null, null, null, true, null, false, 229119))) {
                return Unit.INSTANCE;
            }
        }
    }
}
