/*
 * A flow collector that writes each emitted number into a float state. Kind 0 passes values
 * through unchanged, and any other kind caps them at 1.0 first.
 */
package app.publish;

import app.ui6.Continuation;

public final class ProgressCollector implements Pb.FlowCollector {
    public final int kind;
    public final Q0.g0_2 progressState;

    public ProgressCollector(Q0.g0_2 floatState, int i) {
        this.kind = i;
        this.progressState = floatState;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                this.progressState.h(((Number) obj).floatValue());
                return kb.Unit.INSTANCE;
            default:
                float floatValue = ((Number) obj).floatValue();
                // Only the upper bound is clamped: 1.7 becomes 1.0, while -0.2 and 0.5 pass
                // through unchanged.
                if (floatValue > 1.0f) {
                    floatValue = 1.0f;
                }
                this.progressState.h(floatValue);
                return kb.Unit.INSTANCE;
        }
    }
}
