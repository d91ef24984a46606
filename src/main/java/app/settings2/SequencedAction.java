/*
 * Runs a refresh on the settings view model, then invokes the stored callback and returns Unit.
 * Both case branches do the same.
 */
package app.settings2;

import base.Unit;

import functions.Function0;

public final class SequencedAction implements Function0 {

    public final int caseIndex;
    public final SettingsViewModel viewModel;
    public final Function0 callback;

    public SequencedAction(SettingsViewModel settingsViewModel, Function0 function0, int i) {
        this.caseIndex = i;
        this.viewModel = settingsViewModel;
        this.callback = function0;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // refresh comes first, so the callback runs only after it returns, and an
                // exception from refresh stops the callback.
                this.viewModel.refresh();
                this.callback.invoke();
                break;
            default:
                this.viewModel.refresh();
                this.callback.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
