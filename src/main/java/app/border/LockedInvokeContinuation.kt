/*
 * Runs a suspend action while holding the LogRoute mutex, after registering a ReleasableHolder for
 * the calling job through LogRoute.acquire, which happens before the lock is taken. Whether the
 * action returns or throws, the registration is withdrawn before the mutex is released.
 */
package app.border

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class LockedInvokeContinuation(
    @JvmField val owner: TestPartialEntity,
    @JvmField val holder: LogRoute,
    @JvmField val action: suspend () -> Any?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // A Job must be in the scope's context; without one the !! throws before anything is
        // registered.
        val job = scope.coroutineContext[Job]!!
        val currentHolder = ReleasableHolder(owner, job)
        LogRoute.acquire(holder, currentHolder)
        val lock = holder.mutex
        lock.lock()
        try {
            try {
                val result = action()
                val current = holder.current
                // The clear is retried only while current still refers to this holder, so any
                // replacement is left untouched.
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
