/*
 * Replaces the view model's UI state with a SentState whose isSent is false.
 */
package app.action

suspend fun resetSentState(viewModel: ImageStateViewModel) {
    viewModel.uiState.value = SentState(isSent = false)
}
