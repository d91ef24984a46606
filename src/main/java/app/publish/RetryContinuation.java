/*
 * Continuation state for EventDispatcher.handleState: on each resumption it stores the result,
 * sets the sign bit of label, and re-enters handleState with a null first argument and itself.
 */
package app.publish;

import app.async.EventDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final EventDispatcher dispatcher;

    public RetryContinuation(EventDispatcher dispatcher, Continuation continuation) {
        super(continuation);
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Whatever handleState returns, including the suspension marker, is returned unchanged.
        return this.dispatcher.handleState(null, this);
    }
}
