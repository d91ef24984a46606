/*
 * Two-argument suspend lambda that hands back the Boolean it receives. invoke builds a fresh
 * collector through create, which stores the flag, then runs invokeSuspend with Unit, which
 * returns the flag boxed without suspending: true in gives Boolean.TRUE out.
 */
package app.config;

import runtime.ResultKt;
import stdlib.Unit;
import app.ui6.Continuation;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import functions.Function2;

public final class LightStatusBarsCollector extends SuspendLambda implements Function2 {
    public boolean value;

    @Override
    public final Object invoke(Object value, Object completion) {
        Boolean light = (Boolean) value;
        return ((LightStatusBarsCollector) create(light, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LightStatusBarsCollector light = new LightStatusBarsCollector(2, completion);
        // Unboxing here means a null argument throws NullPointerException.
        light.value = (Boolean) value;
        return light;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean light = this.value;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The result check runs before the stored flag is returned.
        ResultKt.throwOnFailure(result);
        return Boolean.valueOf(light);
    }

    public LightStatusBarsCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
