/*
 * A two-argument suspend-style lambda whose body passes the stored hashTagId, boxed as a Long, to
 * the callback. invoke casts the first argument to ObjectStringPairSecond, builds a fresh instance
 * through create, and runs invokeSuspend on it at once with kb.z_2.a. It returns kb.z_2.a, and the
 * cast argument is never read.
 */
package app.action;

import app.model.ObjectStringPairSecond;

public final class PublishLongCallbackSuspend extends qb.i_2 implements zb.e_2 {
    public final zb.c_2 callback;
    public final long hashTagId;

    public PublishLongCallbackSuspend(zb.c_2 callback, long hashTagId, ob.d_2 completion) {
        super(2, completion);
        this.callback = callback;
        this.hashTagId = hashTagId;
    }

    @Override
    public final ob.d_2 create(Object value, ob.d_2 completion) {
        return new PublishLongCallbackSuspend(callback, hashTagId, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        PublishLongCallbackSuspend task = (PublishLongCallbackSuspend) create((ObjectStringPairSecond) value, (ob.d_2) completion);
        kb.z_2 unit = kb.z_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        pb.a_2 coroutineSingletons = pb.a_2.COROUTINE_SUSPENDED;
        F5.e_2.W(result);
        // new Long always allocates a separate box rather than reusing a cached one.
        Long boxed = new Long(hashTagId);
        callback.invoke(boxed);
        return kb.z_2.a;
    }
}
