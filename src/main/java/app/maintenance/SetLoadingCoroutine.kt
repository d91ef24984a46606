/*
 * Turns loading on, requests a page, passes the result to handleResultWithDefaults, then turns
 * loading off.
 */
package app.maintenance

import app.config.handleResultWithDefaults
import app.sync2.AppDispatchers

suspend fun setLoadingCoroutine(vm: PublishRecord) {
    vm.setLoading(true)
    handleResultWithDefaults(
        result = AppDispatchers.getInstance().requestPage(),
        viewModel = vm
    ) {
        vm.setLoading(false)
    }
    vm.setLoading(false)
}
