/*
 * Holds a page's state holders, each created by Q0.q_2.A with its starting value. These are the
 * constructor's URL, an initial load state, null scroll, title and error, and a fresh
 * SettingsState. It also keeps a stateFlow and a mutable saved Bundle.
 */
package ui.state;

import Q0.k0_2;

import android.os.Bundle;

public final class PageState {
    public final k0_2 urlState;
    public final k0_2 progressState;
    public final k0_2 scrollState;
    public final f1.o_2 stateFlow = new f1.o_2();
    public final k0_2 dialogState;
    public final k0_2 errorState;
    public final k0_2 titleState = Q0.q_2.A(null);

    public Bundle savedState;

    public PageState(HashTagTimelineParams initialUrl) {
        this.urlState = Q0.q_2.A(initialUrl);
        this.progressState = Q0.q_2.A(InitialLoadState.INSTANCE);
        this.scrollState = Q0.q_2.A(null);

        this.dialogState = Q0.q_2.A(new app.settings.SettingsState());
        this.errorState = Q0.q_2.A(null);
        Q0.q_2.A(app.cookies.CookieSupport.INSTANCE);
    }

    public final app.settings.SettingsState getDialogState() {
        // Casts the dialog holder's current value, which starts as a SettingsState.
        return (app.settings.SettingsState) this.dialogState.getValue();
    }
}
