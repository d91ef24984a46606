/*
 * Commits the publish view model and closes it afterwards; between the two, and only when the
 * debug switch is on, it deletes the file at path and each extras key that is an absolute path.
 */
package app.publish

import app.compat.SwitchHolder
import app.util2.GeneralUtils

class CacheCleaner(
    private val viewModel: PublishArticleViewModel,
    private val path: String?,
    private val extras: Map<String, String>,
) {
    suspend fun clean() {
        viewModel.commit()
        val debug = SwitchHolder.sharedInstance.isDebug()
        if (debug) {
            if (path != null && GeneralUtils.isAbsolutePath(path)) {
                GeneralUtils.deleteFileQuietly(path)
            }
            // Only the map keys are checked; extras values are never read.
            for (key in extras.keys) {
                if (GeneralUtils.isAbsolutePath(key)) {
                    GeneralUtils.deleteFileQuietly(key)
                }
            }
        }
        viewModel.close()
    }
}
