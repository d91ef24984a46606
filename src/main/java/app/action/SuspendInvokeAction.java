/*
 * Wraps a no-argument action as a two-argument suspend-style lambda. invoke copies the wrapper
 * through create and runs the action at once inside invokeSuspend, returning kb.z_2.a.
 */
package app.action;

public final class SuspendInvokeAction extends qb.i_2 implements zb.e_2 {
    public final zb.a_2 action;

    public SuspendInvokeAction(zb.a_2 action, ob.d_2 completion) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final ob.d_2 create(Object value, ob.d_2 completion) {
        return new SuspendInvokeAction(action, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A first argument that is not an Mb.B_2 throws ClassCastException before the action runs.
        SuspendInvokeAction task = (SuspendInvokeAction) create((Mb.B_2) value, (ob.d_2) completion);
        kb.z_2 unit = kb.z_2.a;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        pb.a_2 coroutineSingletons = pb.a_2.COROUTINE_SUSPENDED;
        F5.e_2.W(result);
        action.invoke();
        return kb.z_2.a;
    }
}
