/*
 * Keeps a PageListState, starting with a null list, behind a read-only wrapper. Construction
 * starts StartPrefetchJob and passes a kind-0 ListUpdater to b0.
 */
package app.notifications;

import app.config.BaseViewModel;

public final class PageCacheViewModel extends BaseViewModel {
    public final long bookId;
    public final Pb.K0_2 state;
    public final Pb.s0_2 readOnlyState;

    public PageCacheViewModel(long j) {
        this.bookId = j;
        this.state = Pb.z_2.c(new PageListState(null));
        this.readOnlyState = new Pb.s0_2(this.state);
        Mb.E_2.A(androidx.lifecycle.X_2.h(this), null, null, new StartPrefetchJob(this, null), 3).b0(new ListUpdater(this, 0));
    }
}
