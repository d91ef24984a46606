/*
 * Continuation bound to one ForwardingCollector: invokeSuspend keeps the resumed value, ORs
 * 0x80000000 into label and returns the outcome of collector.emit(null, this).
 */
package app.config;

import app.sync2.ForwardingCollector;

public final class StageSixContinuation extends qb.c_2 {
    public Object result;
    /**
     * The OR keeps any low bits already set, e.g. 1 becomes 0x80000001.
     */
    public int label;
    public final ForwardingCollector collector;

    public StageSixContinuation(ForwardingCollector collector, ob.d_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the call as a resumption.
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
