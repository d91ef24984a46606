/*
 * Fetches one page; the request Pair has an empty first list and only the page number in the
 * second.
 */
package app.founder.state

import app.sync2.AppServiceHolder

internal suspend fun loadMembers(viewModel: FounderViewModel, page: Int) {
    val result = AppServiceHolder.service.fetch(Pair(emptyList(), listOf(page)))
    viewModel.handleResultWithDefaults(result)
}
