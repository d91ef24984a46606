/*
 * Click action that hands the NavHelper to M0.A_2.z when id is null; otherwise it calls callback
 * with the id, the boxed timeout and a DeferredAction built from enabled, scope and tag.
 */
package app.ui3;

import app.nav.NavHelper;

import app.ui.DeferredAction;

public final class RequestAction implements zb.a_2 {
    public final Long id;
    public final NavHelper client;
    public final zb.f_2 callback;
    public final long timeoutMillis;
    public final boolean enabled;
    public final Mb.B_2 scope;
    public final String tag;

    public RequestAction(Long id, NavHelper client, zb.f_2 callback, long timeoutMillis, boolean enabled, Mb.B_2 scope, String tag) {
        this.id = id;
        this.client = client;
        this.callback = callback;
        this.timeoutMillis = timeoutMillis;
        this.enabled = enabled;
        this.scope = scope;
        this.tag = tag;
    }

    @Override
    public final Object invoke() {
        Long currentId = this.id;
        // Only the null check chooses the branch; enabled does not gate the callback and is just
        // carried into DeferredAction.
        if (currentId == null) {
            M0.A_2.z(null, 15, this.client, null, 6);
        } else {
            Long timeout = this.timeoutMillis;
            DeferredAction action = new DeferredAction(this.enabled, this.scope, this.tag, 5);
            this.callback.invoke(currentId, timeout, action);
        }

        return kb.z_2.a;
    }
}
