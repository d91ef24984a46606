/*
 * Coroutine body that suspends while collecting contentFlow into a VisibilityCollector.
 */
package app.ui5

import kotlinx.coroutines.CoroutineScope

internal class ViewModelCollectLambda(private val viewModel: ActivityDetailViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.contentFlow.collect(VisibilityCollector(viewModel, 0))
    }
}
