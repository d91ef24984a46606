/*
 * Base for view models with a timer: subclasses supply getDuration, and launchTimer starts an
 * ObserveCashFlowJob with this view model and the callback.
 */
package app.account.screen;

import androidx.lifecycle.X_2;
import app.config.MainViewModel;
import zb.Function1;

public abstract class TimerViewModelBase extends MainViewModel {

    abstract public long getDuration();

    public final void launchTimer(Function1 callback) {
        Mb.E_2.A(X_2.h(this), null, null, new ObserveCashFlowJob(this, callback, null), 3);
    }

}
