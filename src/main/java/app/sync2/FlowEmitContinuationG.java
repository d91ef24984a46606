/*
 * Paused state of OperatorFlow.emit, the resumed result and a step label, with invokeSuspend
 * calling emit again using itself.
 */
package app.sync2;

import coroutines.Continuation;

public final class FlowEmitContinuationG extends Continuation {

    public final OperatorFlow owner;

    public Object result;

    public int label;

    public FlowEmitContinuationG(OperatorFlow owner, app.ui6.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The label is read into a local, its sign bit set, then written back after result; the
        // effect matches a direct OR, so 2 becomes 0x80000002.
        int l = this.label;
        l |= Integer.MIN_VALUE;
        this.result = result;
        this.label = l;
        return this.owner.emit(null, this);
    }
}
