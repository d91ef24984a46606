/*
 * Feed view model that, when constructed, starts an InitBlock and then a refresh on its view model
 * scope. refresh keeps the job it starts and skips starting another while the stored job passes
 * its b() check. loadingState starts false and is read and written by the collectors in this
 * package; loadingFlow wraps the same state object.
 */
package app.feed;

import Mb.E_2;
import Mb.r0_2;

import Pb.A0_2;
import Pb.s0_2;
import Pb.z_2;

import app.config.MainViewModel;

import app.sync2.FeedItemParser;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FollowViewModel extends MainViewModel {
    public Mb.A0_2 refreshJob;
    public Mb.A0_2 loadJob;
    /**
     * Built from the flow of FeedItemParser.FOCUS and tied to this view model's scope.
     */
    public final s0_2 feedFocusList = z_2.z(FeedItemParser.FOCUS.asFlow(), ViewModelKt.getViewModelScope(this),
            A0_2.a(2), lb.q_2.a);
    public final MutableStateFlow loadingState = z_2.c(Boolean.FALSE);
    public final s0_2 loadingFlow = new s0_2(loadingState);

    public FollowViewModel() {
        // Runs before refresh, so the init block is launched first.
        E_2.A(ViewModelKt.getViewModelScope(this), null, null, new InitBlock(this, null), 3);
        this.refresh();
    }

    public final void refresh() {
        r0_2 job = this.refreshJob;
        // A null job means no refresh has started yet, so one is launched.
        if (job != null && job.b()) {
            return;
        }
        // The returned job replaces the stored one, and the next refresh call checks it.
        this.refreshJob = E_2.A(ViewModelKt.getViewModelScope(this), null, null, new RefreshBlock(this, null), 3);
    }
}
