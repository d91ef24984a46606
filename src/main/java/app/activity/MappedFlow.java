/*
 * A Flow that hands collection to an upstream Pb.E_2 and wraps the downstream collector in a
 * FlowEmitter tagged with a mode number. kind picks that number: kinds 0 and 1 pass through as
 * they are, and every other value uses mode 2. collect returns the suspension marker if upstream
 * suspends, and Unit once upstream has finished.
 */
package app.activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
    public final int kind;
    public final Pb.E_2 upstream;

    public MappedFlow(Pb.E_2 upstream, int i) {
        this.kind = i;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int i = this.kind;
        Pb.E_2 upstream = this.upstream;
        switch (i) {
            case 0:
                FlowEmitter flowEmitter = new FlowEmitter(flowCollector, 0);
                Object objCollect = upstream.collect(flowEmitter, continuation);
                Unit unit = Unit.INSTANCE;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A COROUTINE_SUSPENDED marker must go back unchanged so that the caller also
                // suspends; any other return means collection completed, and Unit replaces it.
                if (objCollect != coroutineSingletons) {
                    return unit;
                }
                return objCollect;
            case 1:
                FlowEmitter flowEmitter2 = new FlowEmitter(flowCollector, 1);
                Object objCollect2 = upstream.collect(flowEmitter2, continuation);
                Unit unit2 = Unit.INSTANCE;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (objCollect2 != coroutineSingletons2) {
                    return unit2;
                }
                return objCollect2;
            default:
                // Kind 2, 7 or -1 all land here and build a FlowEmitter with mode 2.
                FlowEmitter flowEmitter3 = new FlowEmitter(flowCollector, 2);
                Object objCollect3 = upstream.collect(flowEmitter3, continuation);
                Unit unit3 = Unit.INSTANCE;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                if (objCollect3 != coroutineSingletons3) {
                    return unit3;
                }
                return objCollect3;
        }
    }
}
