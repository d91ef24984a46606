/*
 * Schedules optional background text layout work from composition. runOnExecutor reads an executor
 * from a composition local and checks the device and text length through isMultiCoreDevice. It
 * then submits an ExecutorTask that carries the current layout direction and density.
 */
package app.keyboard.options

import androidx.compose.runtime.Composable
import app.content3.FallbackSupplier
import platform.CompositionLocals
import prefetch.ExecutorTask
import text.AppSettings
import text.TextLayoutInfo
import font.CacheEntryFactory
import java.util.concurrent.RejectedExecutionException

/**
 * Holds the composition local with the optional executor used for background text layout work.
 */
object RenderExecutor {
    val executorLocal = app.crop.Dispatcher(FallbackSupplier(25))

    /**
     * Caches whether the device reports at least four processors. It stays null until a call
     * passes the SDK and length checks.
     */
    var multiCoreCache: Boolean? = null

    fun isMultiCoreDevice(textLength: Int): Boolean {
        // Only SDK 28 or later with text lengths 8 through 999 qualify. For example, length 1000
        // returns false before the processor count is ever read.
        if (android.os.Build.VERSION.SDK_INT < 28 || textLength < 8 || textLength >= 1000) return false

        if (multiCoreCache == null) {
            multiCoreCache = Runtime.getRuntime().availableProcessors() >= 4
        }
        return multiCoreCache == true
    }

    @Composable
    fun runOnExecutor(
        layoutInfo: TextLayoutInfo,
        settings: AppSettings,
        groupedKeys: CacheEntryFactory,
        prefetchItems: List<*>,
    ) {
        // When composition provides no executor, nothing is scheduled.
        val prefs = executorLocal.current ?: run {
            return
        }

        if (!isMultiCoreDevice(layoutInfo.text.length)) {
            return
        }

        // These are read during composition, so the task carries the values current at this call.
        val layoutDirection = CompositionLocals.localLayoutDirection.current
        val density = CompositionLocals.localDensity.current

        try {
            prefs.execute(
                ExecutorTask(
                    settings = settings,
                    initialLayoutDirection = layoutDirection,
                    keysToCache = prefetchItems,
                    requestedInfo = layoutInfo,
                    keyboardDensity = density,
                    layerBuilder = groupedKeys,
                    kind = 1,
                )
            )
        } catch (_: RejectedExecutionException) {
            // The task is dropped when the executor rejects it
        }
    }
}
