/*
 * Suspend block that, when a debug flag is on, deletes each absolute path in a captured key list,
 * then clears the events of the captured repository view model. create copies the captured list
 * and repository into a fresh instance bound to the given continuation, and invoke runs that fresh
 * instance's body once with Unit.
 */
package app.publish;

import app.config.MainViewModel;
import app.model.ObjectStringPairSecond;
import app.state.DebugFlags;
import app.util2.GeneralUtils;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CacheCleanupAction
        extends SuspendLambda
        implements Function2 {

    public final List keys;
    public final LongPollViewModel repo;

    public CacheCleanupAction(List keys, LongPollViewModel repo, Continuation continuation) {
        super(2, continuation);
        this.keys = keys;
        this.repo = repo;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CacheCleanupAction(this.keys, this.repo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CacheCleanupAction) create((ObjectStringPairSecond) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        F5.e_2.W(result);
        // Deletion runs only when DebugFlags.isEnabled() is true; the event clearing below runs
        // either way.
        if (DebugFlags.isEnabled()) {
            for (String path : (List<String>) this.keys) {
                // Relative paths are skipped, so only entries that pass isAbsolutePath reach
                // deleteFileQuietly.
                if (GeneralUtils.isAbsolutePath(path)) {
                    GeneralUtils.deleteFileQuietly(path);
                }
            }
        }
        MainViewModel.clearEvents(this.repo);
        return Unit.INSTANCE;
    }
}
