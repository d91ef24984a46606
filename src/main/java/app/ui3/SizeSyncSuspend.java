/*
 * Copies a packed size from sizeFlow into the ZoomState's sizeWidth and sizeHeight in one step,
 * without suspending.
 */
package app.ui3;

// Copies the packed size value into the zoom state's width and height.
public final class SizeSyncSuspend extends qb.i_2 implements zb.e_2 {
    public final ZoomState state;
    public final Q0.a0_2 sizeFlow;

    public SizeSyncSuspend(ZoomState state, Q0.a0_2 sizeFlow, ob.d_2 continuation) {
        super(2, continuation);
        this.state = state;
        this.sizeFlow = sizeFlow;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke makes a new instance through create, which ignores its value argument, and runs
        // invokeSuspend directly with kb.z_2.a.
        return ((SizeSyncSuspend) create((Mb.B_2) scope, (ob.d_2) completion)).invokeSuspend(kb.z_2.a);
    }

    @Override
    public final ob.d_2 create(Object value, ob.d_2 completion) {
        return new SizeSyncSuspend(state, sizeFlow, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        pb.a_2 coroutineSingletons = pb.a_2.COROUTINE_SUSPENDED;
        F5.e_2.W(result);
        ZoomState zoom = state;
        Q0.Z_2 dimH = zoom.sizeWidth;
        Q0.Z0_2 size = sizeFlow;
        // getValue is read once for each half: the upper 32 bits go to width and the lower 32 bits
        // to height, so (300 << 32) | 200 yields width 300 and height 200.
        int i = (int) (((h2.l_2) size.getValue()).a >> 32);
        ((Q0.h0_2) dimH).h(i);
        Q0.Z_2 dimV = zoom.sizeHeight;
        i = (int) (((h2.l_2) size.getValue()).a & 4294967295L);
        ((Q0.h0_2) dimV).h(i);
        return kb.z_2.a;
    }
}
