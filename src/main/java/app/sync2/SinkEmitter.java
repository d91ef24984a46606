/*
 * A FlowCollector with two shared instances whose emit never suspends and always returns Unit.
 */
package app.sync2;

import app.entity.Version;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

// Kind 0 drops every value; kind 1 stores each value in the shared state.
public final class SinkEmitter implements FlowCollector {
    public final int kind;

    public static final SinkEmitter DISCARD = new SinkEmitter(0);
    public static final SinkEmitter ASSIGN_STATE = new SinkEmitter(1);

    public SinkEmitter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                // Every kind other than 0 takes this branch. The cast throws ClassCastException
                // for a value that is not a Version, while null passes through to setValue.
                AppDispatchers.ioScope.setValue((Version) obj);
                return Unit.INSTANCE;
        }
    }
}
