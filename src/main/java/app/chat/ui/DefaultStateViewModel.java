/*
 * Holds a StateSource over a flow seeded with DefaultState; the flow itself is reachable only
 * through state.
 */
package app.chat.ui;

import app.config.MainViewModel;

import flow.FlowKt;
import flow.MutableStateFlow;
import flow.StateSource;

public final class DefaultStateViewModel extends MainViewModel {
    public final StateSource state;

    public DefaultStateViewModel() {
        super();
        MutableStateFlow flow = FlowKt.c(new DefaultState());
        this.state = new StateSource(flow);
    }
}
