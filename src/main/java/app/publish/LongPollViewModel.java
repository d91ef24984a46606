/*
 * View model that, on construction, creates a ZipMergeCoroutine bound to the given timeout, a
 * StateAwaitAction, and a Wb.i_2 built with 1, and keeps them in final fields. The timeout may be
 * null and is passed on unchanged.
 */
package app.publish;

import app.config.MainViewModel;
import kotlin.jvm.functions.Function1;

public final class LongPollViewModel
        extends MainViewModel {
    public final zb.g mainLongPollHandler;
    public final Function1 crashLongPollHandler;
    public final Wb.i_2 mutex;

    public LongPollViewModel(Long timeout) {
        super();

        ZipMergeCoroutine mainLongPollHandler = new ZipMergeCoroutine(timeout, null);

        StateAwaitAction crashLongPollHandler = new StateAwaitAction(1, null);

        this.mainLongPollHandler = mainLongPollHandler;
        this.crashLongPollHandler = crashLongPollHandler;
        int ignored = Wb.j_2.a;
        this.mutex = new Wb.i_2(1);
    }

}
