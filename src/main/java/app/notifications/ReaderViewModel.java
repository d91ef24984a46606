/*
 * Keeps a ContentState for one chapter id, starting with null, behind a read-only wrapper.
 * Construction starts StartLoadingJob and passes a kind-0 SearchUpdateHandler to b0.
 */
package app.notifications;

import app.config.BaseViewModel;

public final class ReaderViewModel extends BaseViewModel {
    public final long chapterId;
    public final Pb.K0_2 state;
    public final Pb.s0_2 readOnlyState;

    public ReaderViewModel(long j) {
        this.chapterId = j;
        this.state = Pb.z_2.c(new ContentState(null));
        this.readOnlyState = new Pb.s0_2(this.state);
        Mb.E_2.A(androidx.lifecycle.X_2.h(this), null, null, new StartLoadingJob(this, null), 3).b0(new SearchUpdateHandler(this, 0));
    }
}
