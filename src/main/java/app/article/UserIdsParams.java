package app.article;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes from_user_id and to_user_id as decimal strings through e() on its argument, cast to
 * Qa.N_2, and adds last_id only when lastId is non-null; it returns Unit.
 */
public final class UserIdsParams implements Function1 {
    public final long fromUserId;
    public final long toUserId;
    public final Long lastId;

    public UserIdsParams(long fromUserId, long toUserId, Long lastId) {
        this.fromUserId = fromUserId;
        this.toUserId = toUserId;
        this.lastId = lastId;
    }

    @Override
    public final Object invoke(Object object) {
        Qa.N_2 p = ( Qa.N_2) object;
        p.e("from_user_id", String.valueOf(this.fromUserId));
        p.e("to_user_id", String.valueOf(this.toUserId));
        Long lastId = this.lastId;
        // A null lastId leaves the key out entirely, whereas lastId 42 adds last_id "42".
        if (lastId != null) {
            p.e("last_id", String.valueOf(lastId.longValue()));
            return Unit.INSTANCE;
        } else return Unit.INSTANCE;
    }
}
