/*
 * A view model for one user's works. It builds a FeedRepository2 keyed by the user id, exposes the
 * repository's observed feed as works in viewModelScope, and starts three coroutines from the
 * constructor. addWorks hands a list to a further coroutine, SendVerifyCodeContinuation.
 */
package app.state2;

import Mb.E_2;

import app.config.MainViewModel;

import app.sync2.FeedItemParser;
import app.sync2.FeedRepository2;
import app.sync2.UrlFetcher;

import Pb.A0_2;
import Pb.K0_2;
import Pb.s0_2;
import Pb.z_2;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import app.text.StringFormat;

public final class UserWorksViewModel extends MainViewModel {
    public final K0_2 pendingState;
    public final s0_2 pendingStateFlow;
    public final long userId;
    public final s0_2 works;
    public final FeedRepository2 worksPager;
    public final K0_2 refreshing;

    public UserWorksViewModel(long userId) {
        this.userId = userId;
        this.pendingState = z_2.c(new UserWorksUiState(null));
        this.pendingStateFlow = new s0_2(pendingState);
        FeedRepository2 sharedRepository = FeedItemParser.sharedRepository;
        // The key combines userId with "user_works_" through StringFormat.prefixed, and the
        // UrlFetcher is bound to the same id.
        this.worksPager = new FeedRepository2(22,
                StringFormat.prefixed(userId, "user_works_"),
                new UrlFetcher(userId, null));
        this.works = z_2.z(worksPager.observe(),
                ViewModelKt.getViewModelScope(this),
                A0_2.a(2),
                lb.q_2.a);
        // Every field is assigned before the three launches below, since each continuation
        // receives this.
        this.refreshing = z_2.c(Boolean.FALSE);
        E_2.A(
                ViewModelKt.getViewModelScope(this),
                null, null, new InitialLoadContinuation(this, null), 3);
        E_2.A(
                ViewModelKt.getViewModelScope(this),
                null, null, new PollContinuation(this, null), 3);
        E_2.A(
                ViewModelKt.getViewModelScope(this),
                null, null, new VerifyCodeContinuation(this, null), 3);
    }

    /**
     * Does no work on the list itself; it passes the list and this to SendVerifyCodeContinuation,
     * which is launched in viewModelScope like the constructor's coroutines.
     */
    public final void addWorks(List list) {
        E_2.A(ViewModelKt.getViewModelScope(this),
                null, null, new SendVerifyCodeContinuation(this, list, null), 3);
    }
}
