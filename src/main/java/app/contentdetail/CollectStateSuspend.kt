/*
 * Sends each emission of viewModel.interactionFlow to the kind-0 StateCollector, which writes
 * like, follow and counts into uiState.
 */
package app.contentdetail

suspend fun collectStateSuspend(viewModel: ContentDetailViewModel) {
    viewModel.interactionFlow.collect(StateCollector(viewModel, 0))
}
