/*
 * Raises the view model's loading flag and asks the shared recommend repository for more items. It
 * passes the LoadResult to handleResult with a LoadMoreCallback and then lowers the flag again.
 */
package app.recommend

import Pb.K0_2
import data.Repositories
import data.RecommendRepository
import result.LoadResult

class FlagToggleEffect(
    @JvmField val viewModel: RecommendViewModel,
) : suspend (Mb.B_2) -> Unit {
    override suspend operator fun invoke(scope: Mb.B_2) {
        val loading: K0_2 = viewModel.isLoading
        // Keeps the loading flag raised while more items are fetched.
        while (true) {
            val old = loading.value
            if (loading.j(old, java.lang.Boolean.TRUE)) break
        }
        try {
            val repository: RecommendRepository = Repositories.recommend
            val result: LoadResult = repository.loadMore()
            viewModel.handleResult(result, true, LoadMoreCallback(viewModel, null))
        } finally {
            // This runs in finally, so the flag goes back to FALSE even when loadMore or
            // handleResult throws.
            while (true) {
                val old = loading.value
                if (loading.j(old, java.lang.Boolean.FALSE)) break
            }
        }
    }
}
