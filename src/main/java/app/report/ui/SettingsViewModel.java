/*
 * Holds a UsersReportedViewState flow, launches two coroutines from its constructor, and launches
 * one more on each setLists or setList call.
 */
package app.report.ui;

import app.coroutines.CoroutineLauncher;

import app.flow.FlowKt;
import app.flow.MutableStateFlow;
import app.flow.StateSource;

import androidx.lifecycle.ViewModelKt;

import app.config.MainViewModel;
import app.util3.TraceId;

import java.util.ArrayList;
import java.util.List;

public final class SettingsViewModel extends MainViewModel {
    public final MutableStateFlow state;
    public final StateSource stateFlow;

    public SettingsViewModel() {
        MutableStateFlow mutableStateFlow = FlowKt.createStateFlow(new UsersReportedViewState(null, null, null));
        this.state = mutableStateFlow;
        // state and stateFlow are set before the launches below, so the coroutines given this see
        // an initialized state.
        this.stateFlow = new StateSource(mutableStateFlow);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new TraceId(), null, new LoadReportedUsersFlow(this, null), 2);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new TraceId(), null, new LoadReportedUsersSuspend(this, null), 2);
    }

    /**
     * Returns at once; selected and data go to SubmitReportsCoroutine, and calls are not merged or
     * ordered here.
     */
    public final void setLists(ArrayList selected, List data) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new TraceId(), null, new SubmitReportsCoroutine(this, selected, data, null), 2);
    }

    /**
     * ReportEventAction's decode call runs right after this returns, not after the coroutine.
     */
    public final void setList(List data) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), new TraceId(), null, new FetchReasonsCoroutine(this, data, null), 2);
    }
}
