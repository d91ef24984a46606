/*
 * Flow collector for a MainViewModel whose emit does one of two things by variant. Variant 0
 * reacts to a true value by launching AutoRefreshCoroutine in the scope from
 * androidx.lifecycle.X_2.h and keeping the job in refreshJob. It does so only when neither
 * isLoading nor the sync status's isSyncing is true. Other variants copy each Boolean into
 * isLoading.
 */
package app.ui5;

public final class VisibilityCollector implements Pb.i_2 {
    public final int variant;
    public final MainViewModel viewModel;

    public VisibilityCollector(MainViewModel mainViewModel, int i) {
        this.variant = i;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object emit(Object obj, ob.d_2 continuation) {
        switch (this.variant) {
            case 0:
                // A false value, or a true value that arrives while loading or syncing, changes
                // nothing.
                if ((Boolean) obj) {
                    MainViewModel mainViewModel = this.viewModel;
                    if (!(Boolean) mainViewModel.isLoading.getValue() && !(Boolean) ((Pb.K0_2) mainViewModel.syncStatus.isSyncing).getValue()) {
                        Mb.r0_2 refreshJob = mainViewModel.refreshJob;
                        // Start a new refresh unless one is still running
                        if (refreshJob == null || !refreshJob.b()) {
                            mainViewModel.refreshJob = Mb.E_2.A(androidx.lifecycle.X_2.h(mainViewModel), null, null, new AutoRefreshCoroutine(mainViewModel, null), 3);
                        }
                    }
                }
                return kb.z_2.a;
            default:
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                Pb.K0_2 mutableStateFlow = this.viewModel.isLoading;
                Object value;
                // value is re-read on each pass, and the loop repeats until j(value, new) returns
                // true.
                do {
                    value = mutableStateFlow.getValue();
                    ((Boolean) value).getClass();
                } while (!mutableStateFlow.j(value, Boolean.valueOf(zBooleanValue)));
                return kb.z_2.a;
        }
    }
}
