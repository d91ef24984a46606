/*
 * Wraps a zb.a_2 action as a coroutine body that runs the action once and returns without
 * suspending.
 */
package app.publish;

public final class InvokeCoroutine extends qb.i_2 implements zb.e_2 {
    public final zb.a_2 action;

    public InvokeCoroutine(zb.a_2 action, ob.d_2 continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final ob.d_2 create(Object value, ob.d_2 continuation) {
        return new InvokeCoroutine(this.action, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // invoke ignores value, builds a fresh instance through create and runs invokeSuspend on
        // it at once, discarding its result, so each call runs the action on a new object.
        InvokeCoroutine coroutine = (InvokeCoroutine) create(value, (ob.d_2) continuation);
        kb.z_2 unit = kb.z_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        pb.a_2 coroutineSingletons = pb.a_2.COROUTINE_SUSPENDED;
        F5.e_2.W(result);
        this.action.invoke();
        return kb.z_2.a;
    }
}
