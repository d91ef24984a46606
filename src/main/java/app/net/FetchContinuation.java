/*
 * Carries a suspended call's state: the fields keep a session handler, an executor, a response, a
 * payload and three counters until the call resumes.
 */
package app.net;

import app.async.CallExecutor;

import app.websocket.WsSessionHandler;

import Na.HttpResponse;

public final class FetchContinuation extends qb.ContinuationImpl {
    public Object resumeValue;
    public int resumeFlags;
    public WsSessionHandler source;
    public CallExecutor config;
    public HttpResponse request;
    public Object payload;
    public int attempt;
    public int retryCount;
    public int offset;

    public FetchContinuation(app.ui6.Continuation completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object x) {
        resumeValue = x;
        resumeFlags |= 0x80000000;
        // Saves the resumed value and sets the top bit of resumeFlags, then re-enters with null
        // arguments.
        return com.bumptech.glide.f_2.w(null, null, null, this);
    }
}
