/*
 * Resumption frame for CallbackHolder.continueDrag, where state, layoutSource and dragState hold
 * values across suspension; invokeSuspend stores the result, sets label's top bit, and calls
 * continueDrag again with nulls and itself.
 */
package selection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectionDragContinuation extends ContinuationImpl {
    public D1.S_2 state;
    public C8.m_2 layoutSource;
    public D1.w_2 dragState;
    public Object result;
    public int label;

    public SelectionDragContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CallbackHolder.continueDrag(null, null, null, this);
    }
}
