/*
 * Suspend lambda that, when run against a TransformScope, stores the body of a captured ApiResult
 * under the platform parameters key and completes without suspending.
 */
package app.sync2;

import app.config.AppSettings;
import app.coroutine.Continuation;
import app.coroutine.internal.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.flow.transform.TransformScope;
import app.function.Function2;
import app.lang.Unit;
import app.model.ApiResult;
import app.model.ApiSuccessResponse;
import app.util1.Results;

public final class FeedRequestLambda extends SuspendLambda implements Function2 {
    public Object argument;
    /**
     * Must be an ApiSuccessResponse by the time invokeSuspend runs; any other ApiResult fails the
     * cast with a ClassCastException.
     */
    public final ApiResult apiResult;

    public FeedRequestLambda(ApiResult apiResult, Continuation continuation) {
        super(2, continuation);
        this.apiResult = apiResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The captured ApiResult is carried into each fresh instance along with the scope
        // argument.
        FeedRequestLambda feedRequestLambda = new FeedRequestLambda(this.apiResult, continuation);
        feedRequestLambda.argument = obj;
        return feedRequestLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        FeedRequestLambda feedRequestLambda = (FeedRequestLambda) create((TransformScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The value of invokeSuspend is dropped, and Unit is returned either way.
        feedRequestLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TransformScope transformScope = (TransformScope) this.argument;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checks the resume input first; invoke always passes Unit here.
        Results.throwOnFailure(obj);
        transformScope.put(AppSettings.platformParametersKey, ((ApiSuccessResponse) this.apiResult).body);
        return Unit.INSTANCE;
    }
}
