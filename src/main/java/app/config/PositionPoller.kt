package app.config

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** Polls the current position at 100ms intervals. */
internal class PositionPoller(
  private val viewModel: PlayerViewModel,
) {
  suspend operator fun invoke(collector: FlowCollector<Long>) {
    while (true) {
      // A position is emitted only while this command is available. The delay sets a cadence of
      // roughly 100 ms between emissions, and between checks while the command is unavailable.
      delay(100L)
      if (viewModel.player.isCommandAvailable(16)) {
        collector.emit(viewModel.player.currentPosition)
      }
    }
  }
}
