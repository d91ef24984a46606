/*
 * ExchangeAttempt that is already finished with a failure. Both response accessors return the same
 * r_2 built from the throwable, and isCanceled is always false. cancel, request and retry throw
 * IllegalStateException.
 */
package okhttp.call;

public final class FailedExchange implements ExchangeAttempt {
    public final yc.r_2 response;

    public FailedExchange(Throwable th) {
        // Built once, so repeated calls see one shared object.
        this.response = new yc.r_2(this, th, 2);
    }

    @Override
    public final void cancel() {
        throw new IllegalStateException("unexpected cancel");
    }

    @Override
    public final boolean isCanceled() {
        return false;
    }

    @Override
    public final yc.r_2 lastResponse() {
        return this.response;
    }

    @Override
    public final yc.o_2 request() {
        throw new IllegalStateException("unexpected call");
    }

    @Override
    public final yc.r_2 response() {
        return this.response;
    }

    @Override
    public final ExchangeAttempt retry() {
        throw new IllegalStateException("unexpected retry");
    }
}
