/*
 * Waits for the stage's timeout through AppSettings.waitFor, then switches to Dispatchers.Main and
 * runs the repository callback once, so the callback runs on the main thread after the delay.
 */
package app.settings2

import app.config.AppSettings
import app.entity.UserEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DelayedSettingsUpdate(
    private val stage: UserEntity,
    private val repository: () -> Unit,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val delay = stage.timeout
        AppSettings.waitFor(delay)
        withContext(Dispatchers.Main) {
            repository()
        }
    }
}
