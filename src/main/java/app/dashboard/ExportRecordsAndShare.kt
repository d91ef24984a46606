/*
 * Sets loading, queries by the given records, then shares the handled result as an Excel file
 * through ShareExcelFile.
 */
package app.dashboard

import android.content.Context
import app.sync2.LazyInstanceHolderS2

suspend inline fun ExportRecordsAndShare(
    viewModel: ItemsViewModel,
    records: ArrayList<Any?>,
    context: Context,
) {
    viewModel.loading.value = true
    val result = LazyInstanceHolderS2.getInstance().queryByItems(records)
    viewModel.handleResultWithDefaults(result) { result ->
        ShareExcelFile(context, result)
    }
}
