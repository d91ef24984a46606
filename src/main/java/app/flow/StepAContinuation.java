/*
 * A resumption frame for VerifyCodeContinuation.stepA. It records the value a suspended call
 * resumes with, flags its label, and re-enters stepA with null arguments, passing itself as the
 * continuation.
 */
package app.flow;

import qb.ContinuationImpl;

public final class StepAContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VerifyCodeContinuation this$0;

    public StepAContinuation(VerifyCodeContinuation verifyCodeContinuation, ContinuationImpl completion) {
        super(completion);
        this.this$0 = verifyCodeContinuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.stepA(
                null,
                null,
                this);
    }
}
