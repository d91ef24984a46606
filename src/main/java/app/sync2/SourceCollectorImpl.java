/*
 * A suspend block that writes the body of a successful API result into a preference editor under
 * AppSettings.routeParameterKey. create binds the editor as input on a fresh copy, invoke runs
 * that copy at once, and invokeSuspend finishes without ever suspending.
 */
package app.sync2;

import app.flow.transform.PreferenceEditor;
import app.model.ApiResult;
import app.model.ApiSuccessResponse;
import common.ResultKt;
import coroutines.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import runtime.Unit;
import app.config.AppSettings;

public final class SourceCollectorImpl extends SuspendLambda implements Function2 {

    public final ApiResult source;
    public Object input;

    public SourceCollectorImpl(ApiResult apiResult, app.ui6.Continuation continuation) {
        // Arity 2 covers the editor and the continuation.
        super(2, continuation);
        this.source = apiResult;
    }

    @Override
    public final app.ui6.Continuation create(Object obj, app.ui6.Continuation continuation) {
        SourceCollectorImpl collector = new SourceCollectorImpl(this.source, continuation);
        collector.input = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SourceCollectorImpl collector =
                (SourceCollectorImpl) create((PreferenceEditor) obj, (app.ui6.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // Whatever invokeSuspend returns is dropped; invoke hands back Unit either way.
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PreferenceEditor collector = (PreferenceEditor) this.input;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before anything is written.
        ResultKt.throwOnFailure(obj);
        // The cast needs source to be an ApiSuccessResponse; any other ApiResult throws
        // ClassCastException.
        collector.set(AppSettings.routeParameterKey, ((ApiSuccessResponse) this.source).body);
        return Unit.INSTANCE;
    }
}
