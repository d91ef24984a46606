/*
 * On dispose, starts one collector job over the stored list in the stored scope, with kind
 * choosing the collector; the constructor only stores values, so nothing starts before dispose is
 * called.
 */
package app.notifications;

import java.util.List;

public final class ScopedLauncher implements Q0.z_2 {
    public final int kind;
    public final Mb.B_2 scope;
    public final List viewModel;

    public ScopedLauncher(Mb.B_2 coroutineScope, List list, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.viewModel = list;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                Mb.E_2.A(this.scope, null, null, new CollectLikeIds(this.viewModel, null), 3);
                return;
            case 1:
                Mb.E_2.A(this.scope, null, null, new CollectFavoriteIds(this.viewModel, null), 3);
                return;
            case 2:
                Mb.E_2.A(this.scope, null, null, new UserIdCollector(this.viewModel, null), 3);
                return;
            case 3:
                // Kind 3 passes a lambda that builds CollectRecordIds and calls collect with the
                // continuation, instead of a job object built from the list and null.
                Mb.E_2.A(this.scope, null, null, (scope, continuation) -> new CollectRecordIds(this.viewModel).collect(continuation), 3);
                return;
            case 4:
                Mb.E_2.A(this.scope, null, null, new CollectIdsSuspend(this.viewModel, null), 3);
                return;
            // Any kind outside 0 to 4 falls through to LongListSuspendLambda.
            default:
                Mb.E_2.A(this.scope, null, null, new LongListSuspendLambda(this.viewModel, null), 3);
                return;
        }
    }
}
