/*
 * Task whose l() calls d() on the call it holds.
 */
package okhttp.call;

public final class CallCancelTask extends Lc.d_2 {
    public final yc.n_2 call;

    public CallCancelTask(yc.n_2 realCall) {
        super();
        this.call = realCall;
    }

    @Override
    public final void l() {
        this.call.d();
    }
}
