/*
 * Keeps the state of a suspended CacheRepository.resolve call for invokeSuspend to resume.
 */
package app.sync2;

import app.coroutine.internal.ContinuationImpl;

public final class FeedResolveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object value;
    public final CacheRepository owner;

    public FeedResolveContinuation(CacheRepository cacheRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = cacheRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Unlike the sibling continuations, the resumed value is stored in value, not in result.
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolve(null, this);
    }
}
