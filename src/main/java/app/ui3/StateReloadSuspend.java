/*
 * Compares two ints fixed at construction and finishes without suspending.
 */
package app.ui3;

// Resets the zoom state when the two values differ.
public final class StateReloadSuspend extends qb.i_2 implements zb.e_2 {
    public final int oldValue;
    public final int newValue;
    public final ZoomState target;

    public StateReloadSuspend(int oldValue, int newValue, ZoomState target, ob.d_2 continuation) {
        super(2, continuation);
        this.oldValue = oldValue;
        this.newValue = newValue;
        this.target = target;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StateReloadSuspend) create((Mb.B_2) scope, (ob.d_2) completion)).invokeSuspend(kb.z_2.a);
    }

    @Override
    public final ob.d_2 create(Object value, ob.d_2 completion) {
        // create copies both values, so every run compares the same pair and reaches the same
        // outcome.
        return new StateReloadSuspend(this.oldValue, this.newValue, this.target, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        pb.a_2 coroutineSingletons = pb.a_2.COROUTINE_SUSPENDED;
        F5.e_2.W(result);
        // Equal values, such as 3 and 3, skip reset, while 3 and 4 reset the target.
        if (this.oldValue != this.newValue) {
            this.target.reset();
        }

        return kb.z_2.a;
    }
}
