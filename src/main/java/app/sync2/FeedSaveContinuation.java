/*
 * Keeps the state of a suspended CacheRepository.getEntryById call for invokeSuspend to resume.
 */
package app.sync2;

import app.coroutine.internal.ContinuationImpl;

public final class FeedSaveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CacheRepository owner;

    public FeedSaveContinuation(CacheRepository cacheRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = cacheRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resume, as in the usual suspend state-machine pattern, before
        // getEntryById is re-entered with this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getEntryById(0L, null, null, this);
    }
}
