/*
 * Click handler whose kind chooses what to do with the stored state object, cast to the type that
 * kind needs. Kind 0 passes a fixed store link to K1.X_2.a, and kind 1 calls
 * SettingsViewModel.refresh. Kind 2 launches a UserWorksRefreshLambda in the view model's X_2.h
 * scope, and any other kind returns the result of e() on Ua.e_2.
 */
package app.settings2;

import K1.X_2;

import app.state2.UserWorksRefreshLambda;
import app.state2.UserWorksViewModel;

import kb.Unit;

import zb.Function0;

public final class SettingsClickAction implements Function0 {
    public final int kind;
    public final Object state;

    /**
     * The state must have the type the kind expects, or the cast in invoke throws
     * ClassCastException.
     */
    public SettingsClickAction(int i, Object obj) {
        this.kind = i;
        this.state = obj;
    }

    @Override // zb.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((X_2) this.state).a("https://apps.apple.com/app/idYOUR_APP_ID");
                return Unit.INSTANCE;
            case 1:
                ((SettingsViewModel) this.state).refresh();
                return Unit.INSTANCE;
            case 2:
                UserWorksViewModel viewModel = (UserWorksViewModel) this.state;
                Mb.E_2.A(androidx.lifecycle.X_2.h(viewModel), null, null, new UserWorksRefreshLambda(viewModel, null), 3);
                return Unit.INSTANCE;
            default:
                return ((Ua.e_2) (Ua.g) this.state).e();
        }
    }
}
