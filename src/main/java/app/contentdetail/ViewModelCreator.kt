/*
 * Function object that creates a view model from the stored workId, pageIndex and userId. Kind 0
 * yields ContentDetailViewModel and any other kind yields ActivityDetailViewModel.
 */
package app.contentdetail

import androidx.lifecycle.ViewModel
import app.ui5.ActivityDetailViewModel
import app.viewmodel.ViewModelScope

class ViewModelCreator(
    private val workId: Long,
    private val pageIndex: Int?,
    private val userId: Long?,
    private val kind: Int
) : (ViewModelScope) -> ViewModel {
    override fun invoke(scope: ViewModelScope): ViewModel {
        val viewModel: ViewModel = when (kind) {
            0 -> ContentDetailViewModel(workId, pageIndex, userId)
            else -> ActivityDetailViewModel(workId, pageIndex, userId)
        }
        return viewModel
    }
}
