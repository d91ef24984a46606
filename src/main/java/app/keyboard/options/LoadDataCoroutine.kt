/*
 * Coroutine body that just suspends on the loader's load call, ignoring its scope.
 */
package app.keyboard.options

import app.async.DataLoader
import kotlinx.coroutines.CoroutineScope

internal class LoadDataCoroutine(private val loader: DataLoader) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loader.load()
    }
}
