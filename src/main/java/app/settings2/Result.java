/*
 * Coroutine body that runs the stored action, shows the message for pageKey, and, if there is a
 * current user, launches a RefreshUserLambda for that user in the stored scope. The
 * ObjectStringPairSecond passed to invoke does not reach the body; only the fields captured at
 * construction are carried into each new instance.
 */
package app.settings2;

import Mb.CoroutineScope;

import app.config.AppSettings;
import app.config.MainViewModel;
import app.entity.UserEntity;
import app.model.ObjectStringPairSecond;

import kb.Unit;

import app.ui6.Continuation;

import pb.CoroutineSingletons;

import qb.SuspendLambda;

import zb.Function0;
import zb.Function2;

public final class Result extends SuspendLambda implements Function2 {
    public final Function0 action;
    public final SettingsViewModel viewModel;

    public final String pageKey;
    public final CoroutineScope scope;

    public Result(Function0 function0, SettingsViewModel settingsViewModel, String string, CoroutineScope coroutineScope, Continuation continuation) {
        super(2, continuation);
        this.action = function0;
        this.viewModel = settingsViewModel;

        this.pageKey = string;
        this.scope = coroutineScope;

    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create ignores obj and copies the constructor fields into a new instance with the given
        // continuation.
        String str = this.pageKey;
        CoroutineScope coroutineScope = this.scope;
        return new Result(this.action, this.viewModel, str, coroutineScope, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Result lambda = (Result) create((ObjectStringPairSecond) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        F5.e_2.W(obj);
        // The action runs first, before the message is shown and before any refresh is started.
        this.action.invoke();
        MainViewModel.showMessage(this.pageKey);
        UserEntity user = AppSettings.currentUser();
        // With no current user, the refresh is skipped, while the action and message still happen.
        if (user != null) {
            Mb.E_2.A(this.scope, null, null, new RefreshUserLambda(user, null), 3);
        }
        return Unit.INSTANCE;
    }
}
