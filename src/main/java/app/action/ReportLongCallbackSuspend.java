package app.action;

import app.model.ObjectStringPairSecond;

/**
 * Same shape as the publish variant: passes the boxed id to the callback once, without suspending.
 */
public final class ReportLongCallbackSuspend extends qb.i_2 implements zb.e_2 {
    public final zb.c_2 callback;
    public final long hashTagId;

    public ReportLongCallbackSuspend(zb.c_2 callback, long hashTagId, ob.d_2 completion) {
        super(2, completion);
        this.callback = callback;
        this.hashTagId = hashTagId;
    }

    @Override
    public final ob.d_2 create(Object value, ob.d_2 completion) {
        return new ReportLongCallbackSuspend(callback, hashTagId, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ReportLongCallbackSuspend task = (ReportLongCallbackSuspend) create((ObjectStringPairSecond) value, (ob.d_2) completion);
        kb.z_2 unit = kb.z_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        pb.a_2 coroutineSingletons = pb.a_2.COROUTINE_SUSPENDED;
        F5.e_2.W(result);
        // The boxed copy is what the callback receives.
        Long boxed = new Long(hashTagId);
        callback.invoke(boxed);
        return kb.z_2.a;
    }
}
