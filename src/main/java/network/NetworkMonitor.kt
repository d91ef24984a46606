/*
 * Holds version state whose fields mean different things depending on the constructor. The Context
 * form, created through getInstance, uses a background executor, a copy-on-write listener list and
 * a plain lock object. It schedules a startup task and serves getVersion and dispatchUpdate. The
 * other form keeps a CanvasMatrix, a Mutex and the current Job, and serves tryUpdate and release.
 * Each method casts the fields to its own form, so it works only on a monitor built by the
 * matching constructor.
 */
package network

import android.content.Context
import app.task.TaskRunnable
import canvas.CanvasMatrix
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import mutation.PreemptionException
import runnables.IndexedRunnable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class NetworkMonitor {
    // Context 생성자: Executor, 다른 생성자: CanvasMatrix
    @JvmField
    val executor: Any

    // Context 생성자: 리스너 목록, 다른 생성자: Mutex
    @JvmField
    val listeners: Any

    // Context 생성자: 동기화용 객체, 다른 생성자: 현재 Job
    @JvmField
    var lock: Any? = null

    @JvmField
    var version: Int = 0

    /**
     * In the Context form it becomes true on the first dispatch. In the other form it comes from
     * isConnected and decides equal-version ties in tryUpdate.
     */
    @JvmField
    var started: Boolean = false

    constructor(informations: CanvasMatrix, isConnected: Boolean) {
        this.executor = informations
        this.started = isConnected
        this.listeners = Mutex()
    }

    constructor(context: Context) {
        executor = ReportCommentCard.backgroundExecutor()
        listeners = CopyOnWriteArrayList<ListenerHolder>()
        lock = Any()
        version = 0
        (executor as Executor).execute(TaskRunnable(6, this, context))
    }

    companion object {
        var instance: NetworkMonitor? = null

        @Synchronized
        fun getInstance(context: Context): NetworkMonitor {
            return instance ?: NetworkMonitor(context).also { instance = it }
        }
    }

    fun getVersion(): Int {
        return synchronized(lock!!) {
            version
        }
    }

    // 주어진 Job 이 현재 Job 이면 비움
    suspend fun release(job: Job) {
        val mutex = listeners as Mutex
        mutex.lock()
        try {
            // A job that was already replaced does not match, so releasing it leaves the newer job
            // in place.
            if (job == lock) {
                lock = null
            }
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun tryUpdate(newVersion: Int, job: Job): Boolean {
        val mutex = listeners as Mutex
        mutex.lock()
        try {
            val current = lock as Job?

            // 현재 Job 이 활성 상태이고 버전이 더 높으면 (같을 때는 started 가 false 이면) 거절
            if (current != null && current.isActive) {
                val currentVersion = version
                // For example, with current version 3, newVersion 2 is rejected, 3 is rejected
                // only when started is false, and 4 is accepted.
                if (currentVersion >= newVersion && (currentVersion != newVersion || !started))
                    return false
            }

            // 이전 Job 을 취소하고 끝날 때까지 기다림
            if (current != null) {
                current.cancel(PreemptionException(executor as CanvasMatrix))
                // Joining while holding the mutex makes any concurrent tryUpdate or release wait
                // until the old job has finished.
                current.join()
            }

            lock = job
            version = newVersion
            return true
        } finally {
            mutex.unlock(null)
        }
    }

    fun dispatchUpdate(newVersion: Int) {
        @Suppress("UNCHECKED_CAST")
        val holders = listeners as CopyOnWriteArrayList<ListenerHolder>

        // 참조가 사라진 리스너 제거
        holders.iterator().forEach {
            // Removing while iterating works because the copy-on-write iterator walks a snapshot.
            if (it.listenerRef.get() == null) holders.remove(it)
        }

        synchronized(lock!!) {
            // For example, after dispatching version 5, dispatchUpdate(5) returns without
            // notifying, while dispatchUpdate(6) records 6 and notifies every remaining holder.
            if (started && version == newVersion)
                return
            started = true
            version = newVersion
            // The snapshot iterator is taken under the lock, but the runnables are queued outside
            // it on each holder's own executor.
            holders.iterator()
        }.forEach { holder -> holder.executor.execute(IndexedRunnable(26, holder)) }
    }
}
