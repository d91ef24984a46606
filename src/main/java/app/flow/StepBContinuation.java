/*
 * A resumption frame for VerifyCodeContinuation.stepB. It stores the value a suspended call
 * resumes with, flags its label, and calls stepB again with three null arguments, passing itself
 * as the continuation.
 */
package app.flow;

import qb.ContinuationImpl;

public final class StepBContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VerifyCodeContinuation this$0;

    public StepBContinuation(VerifyCodeContinuation verifyCodeContinuation, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = verifyCodeContinuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.stepB(
                null,
                null,
                null,
                this);
    }
}
