/*
 * Reacts to an ObjectStringPair outcome on behalf of a ReportViewModel. If the value is an
 * ApiException, it goes to handleError with false, and any other value is ignored. invoke copies
 * the view model into a new instance through create, stores the value there, and runs the body
 * straight through without suspending.
 */
package app.activity;

import app.model.ApiException;
import app.model.ObjectStringPair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResultHandler extends SuspendLambda implements Function2 {
    public final ReportViewModel viewModel;
    public Object result;

    public ResultHandler(ReportViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ResultHandler resultHandler = new ResultHandler(this.viewModel, continuation);
        resultHandler.result = value;
        return resultHandler;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ResultHandler) create((ObjectStringPair) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        ObjectStringPair objectStringPair = (ObjectStringPair) this.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before handleError can be reached.
        ResultKt.throwOnFailure(resumeResult);
        // Null and non-error values fall through to Unit, so success results cause no side effect
        // in this handler.
        if (objectStringPair instanceof ApiException) {
            this.viewModel.handleError((ApiException) objectStringPair, false);
        }
        return Unit.INSTANCE;
    }
}
