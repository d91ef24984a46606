/*
 * Queries by the records, then in the handling block dismisses first and loads the items again
 * afterwards.
 */
package app.dashboard

import app.sync2.LazyInstanceHolderS2

suspend inline fun RecordListUploader(
    viewModel: ItemsViewModel,
    records: List<Any?>
) {
    val result = LazyInstanceHolderS2.getInstance().queryByIds(records)
    viewModel.handleResultWithDefaults(result) {
        viewModel.handleDismiss()
        viewModel.loadItems()
    }
}
