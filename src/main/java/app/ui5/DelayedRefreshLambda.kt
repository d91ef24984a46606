/*
 * Coroutine body for a MainViewModel: it suspends until AppSettings.isReady yields true or the
 * wait times out, then calls refresh once.
 */
package app.ui5

import app.config.AppSettings
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout

internal class DelayedRefreshLambda(private val viewModel: MainViewModel) : suspend CoroutineScope.() -> Unit {
    @OptIn(FlowPreview::class)
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Wait at most one second for the flag before refreshing anyway
        AppSettings.isReady.timeout(1.seconds).catch { emit(true) }.first { it }
        viewModel.refresh()
    }
}
