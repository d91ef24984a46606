/*
 * Packs a CategoryType and two ApiResult values into one kb.p_2 result. The four-argument e builds
 * a fresh CombineCoroutine carrying the three inputs and runs its invokeSuspend at once.
 * StateCollector's case 2 expects a kb.p_2 holding a category and two ApiResults, which is the
 * shape built here.
 */
package app.account.screen;

import Q8.ApiResult;
import kb.Unit;
import app.ui6.Continuation;
import pb.CoroutineSingletons;
import qb.SuspendLambda;

public final class CombineCoroutine extends SuspendLambda implements zb.g {
    public CategoryType state;
    public ApiResult first;
    public ApiResult second;

    public CombineCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object e(Object stateArg, Object firstArg, Object secondArg, Object continuationArg) {
        CategoryType state = (CategoryType) stateArg;
        ApiResult first = (ApiResult) firstArg;
        ApiResult second = (ApiResult) secondArg;
        Continuation continuation = (Continuation) continuationArg;
        // A new instance is made for each call, so separate calls never share the state, first and
        // second fields.
        CombineCoroutine coroutine = new CombineCoroutine(4, continuation);
        coroutine.state = state;
        coroutine.first = first;
        coroutine.second = second;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CategoryType state = this.state;
        ApiResult first = this.first;
        ApiResult second = this.second;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        F5.e_2.W(obj);
        return new kb.p_2(state, first, second);
    }
}
