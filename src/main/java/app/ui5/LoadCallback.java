/*
 * A no-argument callback that launches ScrollStateUpdater in the view model's scope. Both variants
 * do the same thing.
 */
package app.ui5;

import Mb.BuildersKt;
import androidx.lifecycle.ViewModelKt;
import kb.Unit;
import zb.Function0;

public final class LoadCallback implements Function0 {
    public final int variant;
    public final ActivityDetailViewModel state;

    public LoadCallback(ActivityDetailViewModel activityDetailViewModel, int i) {
        this.variant = i;
        this.state = activityDetailViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Each call launches a new coroutine; nothing here cancels or checks an earlier
                // launch.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.state), null, null, new ScrollStateUpdater(this.state, null), 3);
                return Unit.INSTANCE;
            default:
                BuildersKt.launch(ViewModelKt.getViewModelScope(this.state), null, null, new ScrollStateUpdater(this.state, null), 3);
                return Unit.INSTANCE;
        }
    }
}
