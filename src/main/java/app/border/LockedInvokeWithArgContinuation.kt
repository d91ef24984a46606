/*
 * Applies the same locking pattern to a one-argument suspend block. It registers a
 * ReleasableHolder for the current job via LogRoute.acquire, takes holder.mutex and runs
 * block(argument), then withdraws the registration and unlocks on both return and throw.
 */
package app.border

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class LockedInvokeWithArgContinuation<T>(
    @JvmField val owner: TestPartialEntity,
    @JvmField val holder: LogRoute,
    @JvmField val block: suspend (T) -> Any?,
    @JvmField val argument: T
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The !! fails fast when the scope has no Job.
        val job = scope.coroutineContext[Job]!!
        val currentHolder = ReleasableHolder(owner, job)
        LogRoute.acquire(holder, currentHolder)
        val lock = holder.mutex
        lock.lock()
        try {
            try {
                val result = block(argument)
                val current = holder.current
                // A failed compareAndSet is retried only while current is still this holder, so a
                // newer registration is never cleared here.
                while (!current.compareAndSet(currentHolder, null) && current.get() === currentHolder) {
                }
                return result
            } catch (throwable: Throwable) {
                val current = holder.current
                while (!current.compareAndSet(currentHolder, null) && current.get() === currentHolder) {
                }
                throw throwable
            }
        } finally {
            lock.unlock()
        }
    }
}
