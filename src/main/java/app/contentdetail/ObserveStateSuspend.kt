/*
 * Collects a flow built from AppSettings.changes and the view model into the kind-1
 * StateCollector, which updates item states.
 */
package app.contentdetail

import app.config.AppSettings
import app.notifications.SuspendStepLambda

suspend fun observeStateSuspend(viewModel: ContentDetailViewModel) {
    Pb.z_2.A(AppSettings.changes, SuspendStepLambda(null, viewModel, 8))
        .collect(StateCollector(viewModel, 1))
}
