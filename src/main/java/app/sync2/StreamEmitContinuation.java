package app.sync2;

import coroutines.Continuation;

/**
 * Saved state of a paused MappingCollector.emit call; invokeSuspend calls emit again with itself.
 */
public final class StreamEmitContinuation extends Continuation {

    /**
     * The step label and resumed result below are what let MappingCollector.emit resume.
     */
    public final MappingCollector owner;

    public Object result;

    public int label;

    public StreamEmitContinuation(MappingCollector mappingCollector, app.ui6.Continuation continuation) {
        super(continuation);
        this.owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
