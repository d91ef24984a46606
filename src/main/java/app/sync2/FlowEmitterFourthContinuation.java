/*
 * Keeps the suspended state of FlowEmitter.emit. invokeSuspend records the outcome, then re-enters
 * emit with a null value and itself as the continuation.
 */
package app.sync2;

import app.activity.FlowEmitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Resumption state for FlowEmitter.emit.
public final class FlowEmitterFourthContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowEmitter owner;

    public FlowEmitterFourthContinuation(FlowEmitter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        // OR-ing the sign bit keeps the state number in the low bits, so label 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
