/*
 * Flow that forwards collection to an upstream Flow through a ContentSyncCollector built from the
 * downstream collector, the shared item list and a mode derived from index. When upstream
 * collection suspends, collect passes the suspended marker back to its caller; when it finishes at
 * once, collect returns Unit.
 */
package app.sync2;

import app.coroutine.Continuation;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.flow.Flow;
import app.flow.FlowCollector;
import app.lang.Unit;
import java.util.List;

public final class FeedIndexedFlow implements Flow {
    /**
     * Selects the mode given to ContentSyncCollector: 0, 1 and 2 map to 1, 2 and 3, and any other
     * value, such as -1 or 7, maps to 4.
     */
    public final int index;
    public final Flow upstream;
    public final List items;

    public FeedIndexedFlow(Flow flow, List list, int i) {
        this.index = i;
        this.upstream = flow;
        this.items = list;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.index) {
            case 0:
                Flow flow = this.upstream;
                ContentSyncCollector contentSyncCollector = new ContentSyncCollector(flowCollector, this.items, 1);
                Object collect = flow.collect(contentSyncCollector, continuation);
                // Returning the marker unchanged lets the caller suspend as well; the outcome then
                // arrives later through the continuation.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return Unit.INSTANCE;
            case 1:
                Flow flow2 = this.upstream;
                ContentSyncCollector contentSyncCollector2 = new ContentSyncCollector(flowCollector, this.items, 2);
                Object collect2 = flow2.collect(contentSyncCollector2, continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return Unit.INSTANCE;
            case 2:
                Flow flow3 = this.upstream;
                ContentSyncCollector contentSyncCollector3 = new ContentSyncCollector(flowCollector, this.items, 3);
                Object collect3 = flow3.collect(contentSyncCollector3, continuation);
                if (collect3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect3;
                }
                return Unit.INSTANCE;
            default:
                Flow flow4 = this.upstream;
                // The default case takes every index outside 0 to 2, so each index gets a
                // collector.
                ContentSyncCollector contentSyncCollector4 = new ContentSyncCollector(flowCollector, this.items, 4);
                Object collect4 = flow4.collect(contentSyncCollector4, continuation);
                if (collect4 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect4;
                }
                return Unit.INSTANCE;
        }
    }
}
