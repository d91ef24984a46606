/*
 * Tracks one content id with a counter flow that starts at 0. countFlow is derived from that
 * counter through FlowTransform(null, this, 10) and passed to w4.y.a along with
 * androidx.lifecycle.X_2.h(this).
 */
package app.content3;

import Pb.K0_2;

import app.flows.FlowTransform;
import app.model.MainState;

public final class ContentState extends MainState {
    public final long id;
    public final K0_2 counterFlow;
    public final Pb.r0_2 countFlow;

    public ContentState(long j) {
        this.id = j;
        K0_2 c = Pb.z_2.c(0);
        this.counterFlow = c;
        this.countFlow = w4.y.a(Pb.z_2.A(c, new FlowTransform(null, this, 10)), androidx.lifecycle.X_2.h(this));
    }
}
