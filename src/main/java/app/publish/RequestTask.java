/*
 * Zero-argument task whose behaviour is chosen by the constructor that built it. Variant 0 reports
 * true to callback and launches RunWithCallback in scope. Variant 1 decodes json into a Draft; on
 * success it launches CacheWarmupAction with the Draft and onResult, and on failure it passes an
 * error text to callback and launches nothing.
 */
package app.publish;

import app.config.SerialModules;
import app.content.Draft;
import app.founder.state.CacheWarmupAction;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class RequestTask
        implements Function0 {
    public final int variant;

    public final String json;

    public final Function1 callback;

    public final CoroutineScope scope;

    public final Function1 onResult;

    public RequestTask(String json, Function1 callback, CoroutineScope scope, Function1 onResult) {
        this.variant = 1;
        this.json = json;
        this.callback = callback;
        this.scope = scope;
        this.onResult = onResult;
    }

    /**
     * The parameter order, with json last, is what selects variant 0 over the other constructor.
     */
    public RequestTask(Function1 callback, CoroutineScope scope, Function1 onResult, String json) {
        this.variant = 0;
        this.callback = callback;
        this.scope = scope;
        this.onResult = onResult;
        this.json = json;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // callback is invoked with TRUE before the launch, so it runs whatever the
                // launched work later does.
                this.callback.invoke(Boolean.TRUE);
                Mb.E_2.A(this.scope, null, null, new RunWithCallback(this.onResult, this.json, this.callback, null), 3);
                return Unit.INSTANCE;
            default:
                String source = this.json;
                Draft draft;
                try {
                    oc.d_2 format = SerialModules.lazyModule;
                    Objects.requireNonNull(format);
                    draft = (Draft) format.b(source, (jc.a_2) Draft.Companion.serializer());
                } catch (Exception e) {
                    String message = e.getMessage();
                    // The exception message is used when present; a null message falls back to the
                    // exception's toString().
                    String error = message == null ? e.toString() : message;
                    this.callback.invoke(error);
                    return Unit.INSTANCE;
                }
                Mb.E_2.A(this.scope, null, null, new CacheWarmupAction(draft, this.onResult, null), 3);
                return Unit.INSTANCE;
        }
    }
}
