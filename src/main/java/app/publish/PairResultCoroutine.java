/*
 * Combines three inputs into one kb.p_2 value through a coroutine body that never suspends.
 */
package app.publish;

import app.util3.GpsCoordinate;

public final class PairResultCoroutine extends qb.i_2 implements zb.g {
    public boolean external;
    public GpsCoordinate pair;
    public String subtitle;

    @Override
    public final Object e(Object pairArg, Object subtitleArg, Object externalArg, Object continuationArg) {
        GpsCoordinate gpsCoordinate = (GpsCoordinate) pairArg;
        String subtitle = (String) subtitleArg;
        boolean external = (Boolean) externalArg;
        ob.d_2 continuation = (ob.d_2) continuationArg;
        // Each call to e writes the inputs into a new instance rather than this one, so the
        // receiver's own fields are left as they were. invokeSuspend then reads them back, so they
        // must be set before it runs. For example, a coordinate, "A" and true yield kb.p_2 of
        // those three values in that order.
        PairResultCoroutine coroutine = new PairResultCoroutine(4, continuation);
        coroutine.pair = gpsCoordinate;
        coroutine.subtitle = subtitle;
        coroutine.external = external;
        return coroutine.invokeSuspend(kb.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        GpsCoordinate gpsCoordinate = this.pair;
        String subtitle = this.subtitle;
        boolean external = this.external;
        pb.a_2 coroutineSingletons = pb.a_2.COROUTINE_SUSPENDED;
        F5.e_2.W(result);
        return new kb.p_2(gpsCoordinate, subtitle, external);
    }

    public PairResultCoroutine(int arity, ob.d_2 continuation) {
        super(arity, continuation);
    }
}
