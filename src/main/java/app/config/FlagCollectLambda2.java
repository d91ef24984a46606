/*
 * Suspend lambda of arity 2 that returns its Boolean argument unchanged. invoke checks the value
 * by unboxing it, create stores it in flag on a new instance, and invokeSuspend gives its result
 * to F5.e_2.W and returns flag.
 */
package app.config;

public final class FlagCollectLambda2 extends qb.i_2 implements zb.e_2 {
    public boolean flag;

    public FlagCollectLambda2(int arity, ob.d_2 completion) {
        super(arity, completion);
    }

    @Override
    public final ob.d_2 create(Object value, ob.d_2 completion) {
        FlagCollectLambda2 lambda = new FlagCollectLambda2(2, completion);
        lambda.flag = (Boolean) value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        Boolean v = (Boolean) value;
        // A null argument fails here with NullPointerException, so create is never reached.
        v.booleanValue();
        return ((FlagCollectLambda2) create(v, (ob.d_2) completion)).invokeSuspend(kb.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean value = this.flag;
        pb.a_2 coroutineSingletons = pb.a_2.COROUTINE_SUSPENDED;
        F5.e_2.W(result);
        return value;
    }
}
