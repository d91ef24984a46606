/*
 * Writes the three follow values as decimal strings through e() on its argument, which it casts to
 * Qa.N_2, then returns Unit.
 */
package app.article;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FollowParams implements Function1 {
    public final long fromUserId;
    public final long toUserId;
    public final int toFollow;

    /**
     * The argument order is fromUserId, toFollow, toUserId, which differs from the field order, so
     * callers must pass toFollow second.
     */
    public FollowParams(long fromUserId, int toFollow,  long toUserId) {
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
        this.toFollow = toFollow;
    }

    @Override
    public final Object invoke(Object object) {
        Qa.N_2 p = ( Qa.N_2) object;
        p.e("fromUserId", String.valueOf(this.fromUserId));
        p.e("toUserId", String.valueOf(this.toUserId));
        p.e("toFollow", String.valueOf(this.toFollow));
        return Unit.INSTANCE;
    }
}
