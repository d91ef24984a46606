/*
 * Submits a maintenance request built from the given fields while the loading flag is set. The
 * result goes to handleResultWithDefaults, and loading is cleared afterwards.
 */
package app.maintenance

import app.config.handleResultWithDefaults
import app.remote.MaintenanceRequest
import app.sync2.AppDispatchers

suspend fun submitMaintenanceCoroutine(vm: PublishRecord, channel: String?, version: String?, message: String?) {
    vm.setLoading(true)
    // Blank channel or version, such as "  ", becomes null, while message is passed through
    // unchanged even when it is blank.
    val request = MaintenanceRequest(
        channel = if (channel.isNullOrBlank()) null else channel,
        version = if (version.isNullOrBlank()) null else version,
        message = message
    )

    handleResultWithDefaults(
        result = AppDispatchers.getInstance().requestInfo(request),
        viewModel = vm
    ) {
        vm.setLoading(false)
    }
    vm.setLoading(false)
}
