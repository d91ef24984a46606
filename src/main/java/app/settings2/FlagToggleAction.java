/*
 * Toggles a boolean flag on the settings view model by writing the opposite of the captured value
 * into its dismissFlow and returning Unit, whatever case index the action was built with.
 */
package app.settings2;

import base.Unit;

import flow.MutableStateFlow;

import functions.Function0;

public final class FlagToggleAction implements Function0 {

    public final int caseIndex;
    public final SettingsViewModel viewModel;
    /**
     * Snapshot taken at construction. invoke never rereads the flow, so true always writes false
     * and false always writes true.
     */
    public final boolean current;

    public FlagToggleAction(SettingsViewModel settingsViewModel, boolean z, int i) {
        this.caseIndex = i;
        this.viewModel = settingsViewModel;
        this.current = z;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Both branches are identical, so caseIndex has no effect on the result.
        switch (this.caseIndex) {
            case 0:
                boolean z = !this.current;
                MutableStateFlow dismissFlow = this.viewModel.dismissFlow;
                Boolean boolValueOf = Boolean.valueOf(z);
                dismissFlow.updateState(null, boolValueOf);
                break;
            default:
                boolean z2 = !this.current;
                MutableStateFlow dismissFlow2 = this.viewModel.dismissFlow;
                Boolean boolValueOf2 = Boolean.valueOf(z2);
                dismissFlow2.updateState(null, boolValueOf2);
                break;
        }
        return Unit.INSTANCE;
    }
}
