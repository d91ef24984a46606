package app.ui5

class CollectStateSuspend(
    val inputState: runtime.StateValue,
    val resultState: ScreenState,
) {
    // collects the snapshot flow of inputState into resultState
    suspend fun run() {
        // Runs until the calling coroutine is cancelled, writing each new value of inputState into
        // resultState.
        runtime.ComposeOps.flowOf(effects.StateReader(inputState, 9)).collect(StateCollector(resultState, 3))
    }
}
