/*
 * Wraps a plain Function0 as a two-argument suspend lambda so it can be started in a coroutine
 * scope. The body runs the action once and finishes without suspending.
 */
package app.settings2;

import base.Unit;

import intrinsics.CoroutineSingletons;

import result.ResultKt;

import coroutines.CoroutineScope;

import app.ui6.Continuation;

import suspension.SuspendLambda;

import functions.Function0;
import functions.Function2;

public final class SuspendInvokeAction extends SuspendLambda implements Function2 {

    public final Function0 action;

    public SuspendInvokeAction(Function0 function0, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke takes.
        super(2, continuation);
        this.action = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance bound to its own continuation, sharing the same action.
        return new SuspendInvokeAction(this.action, continuation);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SuspendInvokeAction suspendInvokeAction = (SuspendInvokeAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        suspendInvokeAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here before the action runs, so the action is
        // skipped on failure.
        ResultKt.throwOnFailure(obj);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
