/*
 * Collects boolean values for a FollowViewModel in one of two modes. In mode 0 a true value asks
 * for more content to load. In any other mode the value is copied into the view model's
 * loadingState. Those writes decide whether a later mode 0 request may start a load.
 */
package app.feed;

import Mb.E_2;
import Mb.r0_2;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ToggleCollector implements FlowCollector {
    public final int mode;
    public final FollowViewModel owner;

    public ToggleCollector(FollowViewModel followViewModel, int mode) {
        this.mode = mode;
        this.owner = followViewModel;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0:
                // A false value does nothing in mode 0.
                if ((Boolean) value) {
                    FollowViewModel viewModel = this.owner;
                    // Start loading more only when idle and no load is running
                    if (!(Boolean) viewModel.loadingState.getValue()
                            && !(Boolean) ((MutableStateFlow) viewModel.loggedInState.flow).getValue()) {
                        r0_2 job = viewModel.loadJob;
                        // A new ContentFetchBlock starts only when no job is stored or the stored
                        // one fails its b() check. The new job then replaces the field, which
                        // keeps a second request from stacking another fetch.
                        if (job == null || !job.b()) {
                            viewModel.loadJob = E_2.A(ViewModelKt.getViewModelScope(viewModel), null, null,
                                    new ContentFetchBlock(viewModel, null), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            default: {
                Boolean enabled = (Boolean) value;
                MutableStateFlow state = this.owner.loadingState;
                Object current;
                // Retries compareAndSet until it succeeds, so the emitted value is stored even if
                // another writer changed the state in between.
                do {
                    current = state.getValue();
                } while (!state.compareAndSet(current, enabled));
                return Unit.INSTANCE;
            }
        }
    }
}
