/*
 * Passes the records to fetchAndMap and clears the view model's data with null once the result is
 * handled.
 */
package app.dashboard

import app.sync2.LazyInstanceHolderS2

suspend inline fun RecordListSaver(
    viewModel: ItemsViewModel,
    records: List<Any?>
) {
    val result = LazyInstanceHolderS2.getInstance().fetchAndMap(records)
    viewModel.handleResultWithDefaults(result) {
        viewModel.setData(null)
    }
}
