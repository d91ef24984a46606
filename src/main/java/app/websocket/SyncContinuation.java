/*
 * Keeps an r_2 state value, the owning WsClient and the resumed result while sendText is
 * suspended.
 */
package app.websocket;

import Mb.r_2;

public final class SyncContinuation extends qb.ContinuationImpl {

    public r_2 state;
    public final WsClient owner;
    public Object result;
    public int resumeFlags;

    public SyncContinuation(WsClient owner, qb.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object x) {
        result = x;
        resumeFlags |= 0x80000000;
        // Sets the top bit first, then re-enters sendText with both arguments null and itself as
        // the continuation.
        return owner.sendText(null, null, this);
    }
}
