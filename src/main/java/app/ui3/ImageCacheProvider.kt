/*
 * Lazily produces one object chosen by kind. Kind 0 finishes the activity found from context and
 * then ends the process. Kind 1 gives a Coil memory cache, kind 2 a Coil disk cache, and any other
 * value whatever ResponseChecks.create returns.
 */
package app.ui3

import android.content.Context
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import app.content.AppHelper
import app.factory.ResponseChecks
import kotlin.system.exitProcess

class ImageCacheProvider(val context: Context, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val activity = Result.findActivity(context)
                activity?.finish()
                // exitProcess never returns, so kind 0 produces no value.
                exitProcess(0)
            }
            1 -> {
                // Capped at 25 percent of the memory Coil considers available to the app.
                return MemoryCache.Builder()
                    .maxSizePercent(context, 0.25)
                    .build()
            }
            2 -> {
                // Stored under cacheDir/image_cache and limited to 512 MiB, which is 536,870,912
                // bytes.
                return DiskCache.Builder()
                    .directory(
                        AppHelper.stringToPath(context.cacheDir.absolutePath)
                            .resolve("image_cache")
                    )
                    .maxSizeBytes(512L * 1024 * 1024)
                    .build()
            }
            else -> {
                return ResponseChecks.create(context)
            }
        }
    }
}
