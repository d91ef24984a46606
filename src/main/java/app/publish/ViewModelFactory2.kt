/*
 * Builds the view model for the given mode from productId and editVideoId.
 */
package app.publish

import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory2(
    private val productId: Long?,
    private val editVideoId: Long?,
    private val mode: Int, // 0 and 1 create PublishArticleViewModel, any other value VideoViewModel
) : Function1<CreationExtras, Any> {
    /**
     * The CreationExtras argument is never read, and both ids are passed on unchanged, even when
     * they are null.
     */
    override fun invoke(scope: CreationExtras): Any {
        return when (mode) {
            0 -> PublishArticleViewModel(productId, editVideoId)
            1 -> PublishArticleViewModel(productId, editVideoId)
            2 -> VideoViewModel(productId, editVideoId)
            else -> VideoViewModel(productId, editVideoId)
        }
    }
}
