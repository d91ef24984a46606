/*
 * Creates a state object seeded with null via z_2.c, exposes it through a wrapping s0_2, and then
 * passes this holder inside a CollectLambda to E_2.A together with scope. Because state and flow
 * are assigned before that call, the lambda receives a holder whose fields are already set.
 */
package app.sync;

import Mb.E_2;

import Pb.K0_2;
import Pb.s0_2;
import Pb.z_2;

import app.viewmodel.a_2;

public final class ScopedStateHolder {
    public final short priority;
    public final long timeout;
    public final a_2 source;
    public final K0_2 state;
    public final s0_2 flow;

    public ScopedStateHolder(short s, long j, a_2 scope) {
        this.priority = s;
        this.timeout = j;
        this.source = scope;
        K0_2 stateFlow = z_2.c(null);
        this.state = stateFlow;
        this.flow = new s0_2(stateFlow);
        E_2.A(scope, null, null, new CollectLambda(this, null), 3);
    }
}
