/*
 * Seeds a view state and a separate CategoryType flow, both at CategoryType.All, then starts a
 * LoadBalanceSheetJob; StateCollector's case 2 later replaces the records in stateFlow, filtered
 * by category.
 */
package app.account.screen;

import Pb.K0_2;
import Pb.s0_2;
import androidx.lifecycle.X_2;
import app.config.MainViewModel;

public final class ListViewModel extends MainViewModel {
    public final long delay;
    public final K0_2 stateFlow;
    public final s0_2 state;
    public final K0_2 eventFlow;
    public final s0_2 events2;

    public ListViewModel(long delay) {
        this.delay = delay;

        CategoryType categoryType = CategoryType.All;
        this.stateFlow = Pb.z_2.c(new IncomeExpenditureViewState(null, categoryType, null, null));
        this.state = new s0_2(stateFlow);

        this.eventFlow = Pb.z_2.c(categoryType);
        this.events2 = new s0_2(eventFlow);
        // Both flows are assigned before this view model is handed to the job.
        Mb.E_2.A(X_2.h(this), null, null, new LoadBalanceSheetJob(this, null), 3);
    }
}
