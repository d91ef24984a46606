/*
 * A no-argument action that either clears the ServiceLocator instance or, when clearCache is
 * false, launches a CacheCommentAudioJob built from key and delayMillis on the given scope.
 */
package app.comment.audio;

import app.config.ServiceLocator;

import zb.Function0;

public final class ClearOrFetchAction implements Function0 {
    public final boolean clearCache;
    public final Mb.B_2 scope;
    public final String key;
    public final long delayMillis;

    public ClearOrFetchAction(boolean z, Mb.B_2 coroutineScope, String str, long j) {
        this.clearCache = z;
        this.scope = coroutineScope;
        this.key = str;
        this.delayMillis = j;
    }

    @Override
    public final Object invoke() {
        if (this.clearCache) {
            ServiceLocator.getInstance().clear();
        } else {
            CacheCommentAudioJob job = new CacheCommentAudioJob(this.key, this.delayMillis);
            // The job is created once before launch. The lambda ignores its own scope argument and
            // runs the job with the continuation it receives.
            Mb.E_2.A(this.scope, null, null, (scope, continuation) -> job.run(continuation), 3);
        }
        return kb.z_2.a;
    }
}
