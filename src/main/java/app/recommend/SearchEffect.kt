/*
 * Loads from the shared recommend repository and hands the LoadResult to applyResult, together
 * with a LoadCallback bound to the same view model.
 */
package app.recommend

import data.Repositories
import data.RecommendRepository
import result.LoadResult

class SearchEffect(
    @JvmField val viewModel: RecommendViewModel,
) : suspend (Mb.B_2) -> Unit {
    override suspend operator fun invoke(scope: Mb.B_2) {
        val repository: RecommendRepository = Repositories.recommend
        val result: LoadResult = repository.load()
        viewModel.applyResult(result, LoadCallback(viewModel, null))
    }
}
