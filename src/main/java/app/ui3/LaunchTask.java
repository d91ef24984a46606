/*
 * Hands work to Mb.E_2.A using the stored scope, with kind choosing what is handed over. Kinds 0,
 * 1, 3 to 7 and 9 each pass one new block, with null for the two middle arguments and 3 as the
 * last. Kind 8 passes AppDispatchers.background and 2 instead. The default kind passes five
 * SnackbarMessageJob blocks. Kind 2 hands nothing over and returns X.e_2.s of scope.e(). Every
 * other kind returns Unit.
 */
package app.ui3;

import app.content3.PrefetchCoroutine;
import app.demo.ui.SnackbarMessageJob;
import app.founder.state.FounderBackgroundTask;
import app.founder.state.FounderLoadTask;
import app.founder.state.FounderRefreshTask;
import app.founder.state.FounderSyncTask;
import app.founder.state.FounderUpdateTask;
import app.founder.state.FounderWatchTask;
import app.util3.AppDispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchTask implements Function0 {
    public final int kind;
    public final Mb.B_2 scope;

    public LaunchTask(Mb.B_2 scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        Mb.B_2 coroutineScope;
        switch (this.kind) {
            case 0:
                coroutineScope = this.scope;
                // Each invoke builds a new block with arguments 2 and null, so repeated invokes
                // never share a block instance.
                PreloadCoroutine preloadBlock = new PreloadCoroutine(2, null);
                Mb.E_2.A(coroutineScope, null, null, preloadBlock, 3);
                return Unit.INSTANCE;

            case 1:
                coroutineScope = this.scope;
                CancelBlockJob cancelBlock = new CancelBlockJob(2, null);
                Mb.E_2.A(coroutineScope, null, null, cancelBlock, 3);
                return Unit.INSTANCE;

            case 2:
                // Kind 2 is the only one that returns something other than Unit, and the only one
                // that makes no call to Mb.E_2.A.
                return X.e_2.s(this.scope.e());

            case 3:
                coroutineScope = this.scope;
                PrefetchCoroutine prefetchBlock = new PrefetchCoroutine(2, null);
                Mb.E_2.A(coroutineScope, null, null, prefetchBlock, 3);
                return Unit.INSTANCE;

            case 4:
                coroutineScope = this.scope;
                FounderLoadTask loadBlock = new FounderLoadTask(2, null);
                Mb.E_2.A(coroutineScope, null, null, loadBlock, 3);
                return Unit.INSTANCE;

            case 5:
                coroutineScope = this.scope;
                FounderRefreshTask refreshBlock = new FounderRefreshTask(2, null);
                Mb.E_2.A(coroutineScope, null, null, refreshBlock, 3);
                return Unit.INSTANCE;

            case 6:
                coroutineScope = this.scope;
                FounderUpdateTask updateBlock = new FounderUpdateTask(2, null);
                Mb.E_2.A(coroutineScope, null, null, updateBlock, 3);
                return Unit.INSTANCE;

            case 7:
                coroutineScope = this.scope;
                FounderWatchTask watchBlock = new FounderWatchTask(2, null);
                Mb.E_2.A(coroutineScope, null, null, watchBlock, 3);
                return Unit.INSTANCE;

            case 8:
                // This is the only kind that supplies a dispatcher in the second argument, and it
                // uses 2 rather than 3 as the final argument.
                Tb.d_2 dispatcher = AppDispatchers.background;
                coroutineScope = this.scope;
                FounderBackgroundTask backgroundBlock = new FounderBackgroundTask(2, null);
                Mb.E_2.A(coroutineScope, dispatcher, null, backgroundBlock, 2);
                return Unit.INSTANCE;

            case 9:
                coroutineScope = this.scope;
                FounderSyncTask syncBlock = new FounderSyncTask(2, null);
                Mb.E_2.A(coroutineScope, null, null, syncBlock, 3);
                return Unit.INSTANCE;

            default:
                coroutineScope = this.scope;
                // The loop index becomes the first constructor argument of each
                // SnackbarMessageJob. The five blocks therefore get 0 through 4 and are passed one
                // after another with the same scope.
                for (int i = 0; i < 5; i++) {
                    SnackbarMessageJob snackbarBlock = new SnackbarMessageJob(i, null);
                    Mb.E_2.A(coroutineScope, null, null, snackbarBlock, 3);
                }
                return Unit.INSTANCE;
        }
    }
}
