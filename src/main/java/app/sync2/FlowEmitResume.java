/*
 * Stores result and label for ProcessingCollector.emit, which it holds in the field flow; on
 * resume label's sign bit is set, so step 2 becomes -2147483646, and emit is called with null.
 */
package app.sync2;

import app.ui6.Continuation;
import qb.ContinuationImpl;

// Suspension state of ProcessingCollector.emit
public final class FlowEmitResume extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProcessingCollector flow;

    public FlowEmitResume(ProcessingCollector flow, Continuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
