/*
 * Resumption frame for CallbackHolder.continueLayout that keeps state across suspension; on resume
 * it saves the result, sets label's top bit, and re-enters continueLayout with null and itself.
 */
package selection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LayoutContinuation extends ContinuationImpl {
    public D1.S_2 state;
    public Object result;
    public int label;

    public LayoutContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CallbackHolder.continueLayout(null, this);
    }
}
