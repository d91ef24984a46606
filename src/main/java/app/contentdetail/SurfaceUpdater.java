/*
 * Holds the arguments for ContentDetailComposables.showContentDetail and replays them each time it
 * is invoked with a composer. The boxed count, startTime and endTime may be null and are passed as
 * they are. Size goes last, after the converted flags.
 */
package app.contentdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceUpdater implements Function2 {
    public final int variant;
    public final boolean flag;
    public final int index;
    public final Long startTime;
    public final long timestamp;
    public final int size;
    public final Integer count;
    public final Long endTime;

    public SurfaceUpdater(long timestamp, Integer count, Long startTime, Long endTime, boolean flag, int index, int size, int variant) {
        this.variant = variant;
        this.timestamp = timestamp;
        this.count = count;
        this.startTime = startTime;
        this.endTime = endTime;
        this.flag = flag;
        this.index = index;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Bit 0 is forced on the stored index, so 6 gives 7 and 7 stays 7.
        int changedFlags = this.index | 1;
        long timestamp = this.timestamp;
        Integer count = this.count;
        Long startTime = this.startTime;
        Long endTime = this.endTime;
        boolean flag = this.flag;
        int size = this.size;
        ContentDetailComposables.showContentDetail(timestamp, count, startTime, endTime, flag, (Q0.k) composer, Q0.q_2.M(changedFlags), size);
        return Unit.INSTANCE;
    }
}
