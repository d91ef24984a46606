/*
 * Stateless flow collector shared through INSTANCE. Each emitted value is cast to String, so a
 * non-String throws ClassCastException, and passed with CoverPreviewDefaults.previewSpec to
 * SwitchHolder.invokeWithFlags. If that call returns COROUTINE_SUSPENDED, the marker is passed
 * back so the caller suspends; otherwise emit returns Unit.INSTANCE.
 */
package app.ui3;

import api.CoverPreviewDefaults;
import app.compat.SwitchHolder;
import app.coroutine.CoroutineSingletons;
import app.flow.FlowCollector;
import app.ui6.Continuation;
import app.value.Unit;

public final class StringEmitter implements FlowCollector {
    public static final StringEmitter INSTANCE = new StringEmitter();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        String s = (String) value;
        Object invoke = SwitchHolder.invokeWithFlags(CoverPreviewDefaults.previewSpec, s, continuation, 10);
        return invoke == CoroutineSingletons.COROUTINE_SUSPENDED ? invoke : Unit.INSTANCE;
    }
}
