/*
 * Uploads changes for the given page and list, then passes the result to handleResultWithDefaults.
 */
package app.config

import app.entity.Report
import app.sync2.ListRepositoryHolder

private suspend fun loadListJob(scope: MainViewModel, page: Report, count: List<*>) {
    val result = ListRepositoryHolder.get().uploadChanges(page, count)
    scope.handleResultWithDefaults(result)
}
