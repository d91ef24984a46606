/*
 * Coroutine body that checks a shared visible flag. When the flag is true, it launches a reload of
 * the settings view model and then sets the flag back to false, so each true value set by the
 * caller leads to one reload. create copies both captured fields into a new instance for every
 * run, and invoke runs the body straight away with Unit.
 */
package app.settings2;

import Mb.CoroutineScope;

import Q0.a0_2;

import androidx.lifecycle.X_2;

import kb.Unit;

import app.ui6.Continuation;

import pb.CoroutineSingletons;

import zb.Function2;

public final class FlowDelegate extends qb.SuspendLambda implements Function2 {
    public final SettingsViewModel viewModel;
    public final a0_2 visibleState;

    public FlowDelegate(SettingsViewModel viewModel, a0_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.visibleState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlowDelegate(this.viewModel, this.visibleState, continuation);
    }

    @Override // zb.Function2
    public final Object invoke(Object obj, Object obj2) {
        FlowDelegate delegate = (FlowDelegate) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        delegate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        F5.e_2.W(obj);
        a0_2 mutableState = this.visibleState;
        // When the flag is false, nothing happens and the flag is left unchanged.
        if ((Boolean) mutableState.getValue()) {
            SettingsViewModel input = this.viewModel;
            // The reload runs in the scope that X_2.h returns for the view model, not in the scope
            // this body runs in.
            Mb.E_2.A(X_2.h(input), null, null, new ReloadOnShowLambda(input, null), 3);
            // The flag is cleared after the launch call, so the same true value cannot start a
            // second reload.
            mutableState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
