/*
 * Continuation with no extra state: invokeSuspend stores the resumed value in result, sets the top
 * bit of label, then calls ContentUtils.presignUrl again with itself as the last argument.
 */
package app.config;

public final class CallContinuation extends qb.c_2 {
    public Object result;
    public int label;

    public CallContinuation(ob.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the call as a resumption.
        label |= 0x80000000;
        return ContentUtils.presignUrl(null, null, null, 0L, this);
    }
}
