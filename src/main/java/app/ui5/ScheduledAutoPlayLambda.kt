/*
 * Coroutine body that takes the first value of a FlowSwitch over contentFlow. If its content has
 * an updateTime, it launches ContentUpdateLambda with that time in viewModelScope, tied to the
 * view model rather than the caller; otherwise it returns.
 */
package app.ui5

import androidx.lifecycle.viewModelScope
import app.sync2.FlowSwitch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class ScheduledAutoPlayLambda(private val viewModel: ActivityDetailViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val lastIndex = FlowSwitch(viewModel.contentFlow, 4).first()
        val updateTime = lastIndex.content.updateTime ?: return
        viewModel.viewModelScope.launch(block = ContentUpdateLambda(updateTime.toLong(), viewModel))
    }
}
