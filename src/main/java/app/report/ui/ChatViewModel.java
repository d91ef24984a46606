/*
 * Exposes ChatViewState through a StateSource wrapping state, and launches two coroutines in its
 * view-model scope on construction.
 */
package app.report.ui;

import app.coroutines.CoroutineLauncher;

import app.flow.FlowKt;
import app.flow.MutableStateFlow;
import app.flow.StateSource;

import androidx.lifecycle.ViewModelKt;

import app.config.MainViewModel;
import app.util3.TraceId;

public final class ChatViewModel extends MainViewModel {
    public final MutableStateFlow state = FlowKt.createStateFlow(new ChatViewState(null, null));
    public final StateSource stateFlow = new StateSource(this.state);

    {
        // Runs after the field initializers above, so state exists when the coroutines receive
        // this.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ReportsSaveCoroutine(this, null), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new TraceId(), null, new LoadUsersReportedCoroutine(this, null), 2);
    }
}
