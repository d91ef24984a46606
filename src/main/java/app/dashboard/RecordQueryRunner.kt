/*
 * Runs fetchByRef with a cash-out request and a keyword, and runs the given callback from the
 * result-handling block.
 */
package app.dashboard

import app.entity.UserCashOut
import app.sync2.LazyInstanceHolderS2
import app.record.RecordCallback

suspend inline fun RecordQueryRunner(
    viewModel: ItemsViewModel,
    request: UserCashOut,
    keyword: String,
    callback: RecordCallback
) {
    val result = LazyInstanceHolderS2.getInstance().fetchByRef(request, keyword)
    viewModel.handleResultWithDefaults(result) {
        callback.run()
    }
}
