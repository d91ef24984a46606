/*
 * A coroutine body that launches a separate coroutine in a stored scope to show a toast built from
 * the tag, then calls the stored callback with null. The launch does not wait for the toast, so
 * the callback can run before the toast has finished. Each invoke creates a fresh copy with the
 * given continuation and starts it with Unit.
 */
package app.publish;

import app.ui6.Continuation;
import coroutinescore.CoroutineLauncher;
import coroutinescore.CoroutineScope;
import coroutinesimpl.SuspendLambda;
import functions.Function1;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import results.ResultKt;
import stdlib.Unit;

public final class PublishTask extends SuspendLambda implements Function2 {
    public final CoroutineScope scope;
    public final Function1 callback;
    public final String tag;

    public PublishTask(CoroutineScope coroutineScope, Function1 function, String tag, Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.callback = function;
        this.tag = tag;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PublishTask(scope, callback, tag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope passed here is only cast; create keeps the stored scope rather than this
        // argument.
        return ((PublishTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed value, before either the toast or the callback
        // runs.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = scope;
        ToastMessage toastMessage = new ToastMessage(tag);
        // Uses the stored scope rather than this coroutine's own, so the toast's lifetime follows
        // that scope.
        CoroutineLauncher.launch(coroutineScope, null, null, (scope, continuation) -> toastMessage.show(continuation), 3);
        callback.invoke(null);
        return Unit.INSTANCE;
    }
}
