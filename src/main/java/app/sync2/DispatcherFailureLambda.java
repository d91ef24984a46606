/*
 * A suspend lambda whose body always ends by throwing: it first rethrows any failure carried in
 * the resumed value, and otherwise throws a new Throwable.
 */
package app.sync2;

import app.concurrent.CoroutineScope;
import app.continuation.Continuation;
import app.coroutine.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.function.Function2;
import app.lang.Unit;
import app.scope.ResultKt;

public final class DispatcherFailureLambda extends SuspendLambda implements Function2 {
    public DispatcherFailureLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored, and each call builds a fresh instance with arity 2.
        return new DispatcherFailureLambda(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A scope that is not a CoroutineScope fails here with ClassCastException before the body
        // runs.
        return ((DispatcherFailureLambda) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // A failed resume value is rethrown here, so the new Throwable below is thrown only on
            // success.
            ResultKt.throwOnFailure($result);
            throw new Throwable("qsq Exception from Dispatcher.Default");
        } catch (Throwable thrown) {
            // The catch passes the same Throwable on unchanged, so callers see it as-is, not
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
