package app.publish;

import app.model.ObjectStringPairSecond;
import kb.Unit;
import app.ui6.Continuation;
import pb.CoroutineSingletons;
import qb.SuspendLambda;
import zb.Function2;

/**
 * Suspend lambda over an ObjectStringPairSecond whose body only rethrows a failed result and
 * finishes; the argument is never read.
 */
public final class CheckResultContinuation extends SuspendLambda implements Function2 {
    public CheckResultContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invoke(Object objectStringPairSecond, Object continuation) {
        // A fresh instance is created per call, so state is never shared between invocations.
        CheckResultContinuation checkResultContinuation = (CheckResultContinuation) create((ObjectStringPairSecond) objectStringPairSecond, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        checkResultContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // W receives the incoming result before the body does any other work.
        F5.e_2.W(obj);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Arity 2 matches the two-argument invoke.
        return new CheckResultContinuation(2, continuation);
    }
}
