/*
 * A coroutine body that deletes the file at a stored path, when one is set, and then fires the
 * status model's finishSignal with null. The argument passed to invoke only serves to create a
 * fresh copy bound to the given continuation; create does not read its value.
 */
package app.publish;

import app.model.ObjectStringPairSecond;
import app.util2.GeneralUtils;
import app.ui6.Continuation;
import coroutinesimpl.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import results.ResultKt;
import stdlib.Unit;

public final class LogTask extends SuspendLambda implements Function2 {
    public final StatusViewModel host;
    public final String message;

    public LogTask(String message, StatusViewModel statusViewModel, Continuation continuation) {
        super(2, continuation);
        this.message = message;
        this.host = statusViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LogTask(message, host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance and starts it with Unit. The stored path and model
        // carry over, while the continuation is new.
        return ((LogTask) create((ObjectStringPairSecond) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any file is deleted.
        ResultKt.throwOnFailure(obj);
        String path = message;
        if (path != null) {
            GeneralUtils.deleteFileQuietly(path);
        }
        // Fired whether or not a path was set, so listeners hear of completion even when there was
        // nothing to delete.
        host.finishSignal.fire(null);
        return Unit.INSTANCE;
    }
}
