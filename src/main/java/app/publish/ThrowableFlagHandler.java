/*
 * Handler for a VideoViewModel that ignores the throwable it is given and resets a flag to false:
 * variant 0 resets running, and any other variant resets pending.
 */
package app.publish;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrowableFlagHandler
        implements Function1 {

    public final int variant;

    public final VideoViewModel viewModel;


    public ThrowableFlagHandler(VideoViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        Throwable error = (Throwable) value;
        switch (this.variant) {
            case 0:
                Pb.K0_2 running = this.viewModel.running;
                Object currentValue;
                // running is reread until j accepts the value just read with FALSE; a null current
                // value throws NullPointerException at getClass.
                do {
                    currentValue = running.getValue();
                    ((Boolean) currentValue).getClass();
                } while (!running.j(currentValue, Boolean.FALSE));
                return unit;
            default:
                Pb.K0_2 pending = this.viewModel.pending;
                // pending is null-checked, then set through l once, with no retry loop.
                pending.getClass();
                pending.l(null, Boolean.FALSE);
                return unit;
        }
    }
}
