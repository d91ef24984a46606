/*
 * A flow collector bound to a UserWorksViewModel. Mode 0 reacts to true emissions by possibly
 * starting a load; any other mode copies each emitted boolean into the owner's refreshing flag.
 * Both paths return Unit without suspending.
 */
package app.state2;

import Mb.E_2;

import Pb.K0_2;

import androidx.lifecycle.ViewModelKt;

import kb.Unit;

import app.ui6.Continuation;

public final class LoadingStateCollector implements Pb.FlowCollector {
    public final int mode;
    public final UserWorksViewModel owner;

    public LoadingStateCollector(UserWorksViewModel owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (mode) {
            case 0:
                // A load starts only when the value is true, refreshing is false and
                // loadingTracker's state is false, so repeated true values during a load launch
                // nothing.
                if (((Boolean) value).booleanValue()) {
                    if (!((Boolean) owner.refreshing.getValue()).booleanValue()) {
                        if (!((Boolean) ((K0_2) owner.loadingTracker.state).getValue()).booleanValue()) {
                            E_2.A(
                                    ViewModelKt.getViewModelScope(owner),
                                    null, null, new LoadingContinuation(owner, null), 3);
                        }
                    }
                }
                return kb.Unit.a;
            default: {
                boolean loading = ((Boolean) value).booleanValue();
                K0_2 refreshing = owner.refreshing;
                Object previous;
                // atomic compare-and-set on the loading flag
                do {
                    // The new value does not depend on previous, so the loop only retries until j
                    // succeeds, and refreshing ends up holding loading.
                    previous = refreshing.getValue();
                } while (!refreshing.j(previous, loading));
                return Unit.a;
            }
        }
    }
}
