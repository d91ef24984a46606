/*
 * Callback that feeds results into the settings view model's state flows, chosen by caseIndex.
 * Case 0 forwards a Boolean into loadingFlow, and every other index treats the argument as a
 * Throwable and resets processingFlow to false.
 */
package app.settings2;

import base.Unit;

import flow.MutableStateFlow;

import functions.Function1;

public final class FlagUpdateHandler implements Function1 {

    public final int caseIndex;
    public final SettingsViewModel viewModel;

    public FlagUpdateHandler(SettingsViewModel settingsViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = settingsViewModel;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                // Here the argument must be a Boolean; any other type throws ClassCastException
                // before the flow is touched.
                Boolean bool = (Boolean) obj;
                MutableStateFlow loadingFlow = this.viewModel.loadingFlow;
                loadingFlow.updateState(null, bool);
                break;
            case 1:
                // The Throwable is cast but never read; only the reset of processingFlow matters.
                Throwable th = (Throwable) obj;
                MutableStateFlow processingFlow = this.viewModel.processingFlow;
                Boolean boolValueOf2 = Boolean.FALSE;
                processingFlow.updateState(null, boolValueOf2);
                break;
            default:
                Throwable th2 = (Throwable) obj;
                MutableStateFlow processingFlow2 = this.viewModel.processingFlow;
                Boolean boolValueOf3 = Boolean.FALSE;
                processingFlow2.updateState(null, boolValueOf3);
                break;
        }
        return Unit.INSTANCE;
    }
}
