/*
 * Copies a packed value from offsetFlow into the ZoomState's offsetX and offsetY and finishes
 * without suspending.
 */
package app.ui3;

// Copies the packed value into the zoom state's x and y offsets.
public final class OffsetSyncSuspend extends qb.i_2 implements zb.e_2 {
    public final ZoomState state;
    public final Q0.a0_2 offsetFlow;

    public OffsetSyncSuspend(ZoomState state, Q0.a0_2 offsetFlow, ob.d_2 continuation) {
        super(2, continuation);
        this.state = state;
        this.offsetFlow = offsetFlow;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke builds a fresh instance through create, which ignores its value argument,
        // and runs its body at once.
        return ((OffsetSyncSuspend) create((Mb.B_2) scope, (ob.d_2) completion)).invokeSuspend(kb.z_2.a);
    }

    @Override
    public final ob.d_2 create(Object value, ob.d_2 completion) {
        return new OffsetSyncSuspend(state, offsetFlow, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        pb.a_2 cs = pb.a_2.COROUTINE_SUSPENDED;
        F5.e_2.W(result);
        ZoomState zoom = state;
        Q0.Z_2 dim = zoom.offsetX;
        Q0.Z0_2 offset = this.offsetFlow;
        // The high 32 bits become x and the low 32 bits y, each cast to int; for example (10 <<
        // 32) + 20 gives x 10 and y 20.
        int i = (int) (((h2.l_2) offset.getValue()).a >> 32);
        ((Q0.h0_2) dim).h(i);
        Q0.Z_2 dim2 = zoom.offsetY;
        i = (int) (((h2.l_2) offset.getValue()).a & 4294967295L);
        ((Q0.h0_2) dim2).h(i);
        return kb.z_2.a;
    }
}
