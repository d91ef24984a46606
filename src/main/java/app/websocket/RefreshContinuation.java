/*
 * Keeps an r_2 state value, the owning WsClient and the resumed result while sendTextAndAwait is
 * suspended.
 */
package app.websocket;

import Mb.r_2;

public final class RefreshContinuation extends qb.ContinuationImpl {
    public r_2 state;
    public final WsClient owner;
    public Object result;
    public int resumeFlags;

    public RefreshContinuation(WsClient owner, qb.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object x) {
        result = x;
        resumeFlags |= 0x80000000;
        // Re-enters sendTextAndAwait with a null argument, after the resume has been marked in
        // resumeFlags.
        return owner.sendTextAndAwait(null, this);
    }
}
