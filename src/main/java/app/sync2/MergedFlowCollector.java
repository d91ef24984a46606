/*
 * A Flow whose collect hands the collector, the continuation, an ArrayFactory and a
 * ListEmitterLambda over the stored flows to Qb.c_2.a; index chooses which variant is built.
 */
package app.sync2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

// Combines the wrapped flows; index selects the array factory and transform variant.
public final class MergedFlowCollector implements Flow {
    public final int index;
    public MergedFlowCollector(Flow[] flows, int index) {
        this.index = index;
        this.flows = flows;
    }

    /**
     * The same array reference the constructor received, passed both to ArrayFactory and as the
     * final argument.
     */
    public final Flow[] flows;

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Index 0 builds ArrayFactory kind 1 with lambda kind 0, index 1 builds 2 and 1, and any
        // other index, such as 7 or -1, builds 3 and 2.
        switch (index) {
            case 0:
                Flow[] flows = this.flows;
                Object combineTransform = Qb.c_2.a(collector, continuation, new app.action.ArrayFactory(flows, 1), new ListEmitterLambda(3, null, 0), flows);
                // A suspension marker is passed up so the caller suspends too; any other return
                // value is replaced by Unit.
                return combineTransform == CoroutineSingletons.COROUTINE_SUSPENDED ? combineTransform : Unit.INSTANCE;
            case 1:
                Flow[] flows2 = this.flows;
                Object combineTransform2 = Qb.c_2.a(collector, continuation, new app.action.ArrayFactory(flows2, 2), new ListEmitterLambda(3, null, 1), flows2);
                return combineTransform2 == CoroutineSingletons.COROUTINE_SUSPENDED ? combineTransform2 : Unit.INSTANCE;
            default:
                Flow[] flows3 = this.flows;
                Object combineTransform3 = Qb.c_2.a(collector, continuation, new app.action.ArrayFactory(flows3, 3), new ListEmitterLambda(3, null, 2), flows3);
                return combineTransform3 == CoroutineSingletons.COROUTINE_SUSPENDED ? combineTransform3 : Unit.INSTANCE;
        }
    }
}
