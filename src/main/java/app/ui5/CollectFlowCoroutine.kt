/*
 * Turns the state holder into a flow through a feed transform and collects every emission into the
 * view model.
 */
package app.ui5

import app.crop.SnapshotReaders
import app.crop.StateHolder
import feed.FeedTransform

suspend fun collectFlowCoroutine(source: StateHolder, viewModel: ActivityDetailViewModel) {
    val flow = SnapshotReaders.toFlow(FeedTransform(source, 8))
    flow.collect(ViewModelCollector(viewModel, 2))
}
