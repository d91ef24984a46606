/*
 * Weak reference to a call that also holds a payload strongly, so the payload stays reachable
 * after the call is collected.
 */
package okhttp.call;

import java.lang.ref.WeakReference;

public final class CallReference extends WeakReference {
    public final Object payload;

    public CallReference(yc.n_2 realCall, Object obj) {
        super(realCall);
        this.payload = obj;
    }
}
