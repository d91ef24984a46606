/*
 * A two-argument suspend lambda whose body never suspends: invoke builds a fresh instance through
 * create and runs invokeSuspend at once with Unit.
 */
package app.state2;

import app.model.ObjectStringPairSecond;

import app.ui6.Continuation;

import kb.Unit;

import pb.CoroutineSingletons;

public final class LoaderContinuation extends qb.SuspendLambda implements zb.Function2 {
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // value is dropped, so the new instance captures nothing beyond arity 2 and the
        // continuation.
        LoaderContinuation cont = new LoaderContinuation(2, (Continuation) continuation);
        return cont;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // value must be an ObjectStringPairSecond or the cast throws; the pair itself goes no
        // further.
        LoaderContinuation cont = (LoaderContinuation) create((ObjectStringPairSecond) value, (Continuation) value2);
        Unit unit = Unit.a;
        cont.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The incoming result goes to F5.e_2.W first; COROUTINE_SUSPENDED is read but never
        // returned.
        F5.e_2.W(value);
        return Unit.a;
    }

    public LoaderContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
