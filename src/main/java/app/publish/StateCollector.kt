/*
 * Forwards every state emitted by the view model's stateFlow to onState, suspending for as long as
 * the flow emits.
 */
package app.publish

class StateCollector(
    private val viewModel: PublishArticleViewModel,
) {
    suspend fun collect() {
        viewModel.stateFlow.collect { state ->
            viewModel.onState(state)
        }
    }
}
