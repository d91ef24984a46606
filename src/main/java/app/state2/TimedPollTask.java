/*
 * Submits one action for the current user to the owner view model. The stored B_2 and Function1
 * are wrapped in a ScopedCallback whose tag depends on mode. When there is no current user, it
 * does nothing.
 */
package app.state2;

import Mb.B_2;

import app.channel.Channels;
import app.config.UserCashOutEntity;
import app.settings2.ScopedCallback;

public final class TimedPollTask implements zb.Function0 {
    public final int mode;
    public final B_2 callback;
    public final long scope;
    public final UserWorksViewModel owner;
    public final zb.Function1 intervalMillis;

    /**
     * Arguments land in fields with different names: intervalMillis goes to scope, the B_2 named
     * scope goes to callback, and the Function1 named callback goes to intervalMillis.
     */
    public TimedPollTask(UserWorksViewModel owner, long intervalMillis,
                         B_2 scope, zb.Function1 callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.scope = intervalMillis;
        this.callback = scope;
        this.intervalMillis = callback;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                {
                    // A null id skips submission, and the branch still returns Unit.
                    Long id = UserCashOutEntity.getCurrentUserId();
                    if (id != null) {
                        int type = Channels.defaultType;
                        ScopedCallback wrapped = new ScopedCallback(callback, intervalMillis, 1);
                        // Passes Channels.defaultType, the user id and the long held in scope, in
                        // that order.
                        owner.submitAction(type, id.longValue(),
                                scope, wrapped);
                    }
                    return kb.Unit.a;
                }
            default:
                {
                    Long id = UserCashOutEntity.getCurrentUserId();
                    if (id != null) {
                        int type = Channels.defaultType;
                        ScopedCallback wrapped = new ScopedCallback(callback, intervalMillis, 2);
                        // This branch tags the wrapper 2; mode 0 tags it 1.
                        owner.submitAction(type, id.longValue(),
                                scope, wrapped);
                    }
                    return kb.Unit.a;
                }
        }
    }
}
