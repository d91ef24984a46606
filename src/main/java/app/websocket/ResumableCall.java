package app.websocket;

/**
 * A coroutine continuation used to resume a suspended call.
 */
public final class ResumableCall extends qb.ContinuationImpl {
    public final WsClient owner;
    public Object result;
    public int resumeFlags;

    public ResumableCall(WsClient owner, qb.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object x) {
        result = x;
        // The sign bit marks this as a resume, so the owner's method continues from its saved
        // state rather than starting a new call.
        resumeFlags |= 0x80000000; // Set the marker flag indicating coroutine resume
        // The owner must read this same instance back, because it carries the saved result and
        // flags.
        return owner.disconnect(this);
    }
}
