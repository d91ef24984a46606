package crash

import android.content.Context
import android.util.Log

/**
 * The app's uncaught-exception handler: logs the failure under the app's package name, then passes
 * it on to the handler that was installed before it, which ends the process as usual.
 */
class CrashHandler(context: Context) : Thread.UncaughtExceptionHandler {
    private val tag = context.packageName
    /**
     * Read once at construction, so build this before it becomes the default handler, or it passes
     * to itself.
     */
    private val previous = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e(tag, "Uncaught exception in thread ${thread.name}", throwable)
        // Null when no earlier handler existed, and then the exception is only logged.
        previous?.uncaughtException(thread, throwable)
    }
}
