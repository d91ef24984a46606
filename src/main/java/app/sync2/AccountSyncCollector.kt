package app.sync2

import app.account.AccountLoader
import app.content.UserAccountDao
import app.model.ApiErrorResponse
import app.model.ApiExceptionResponse
import app.model.ApiLoading
import app.model.ApiSuccessResponse
import app.prefs.PreferenceKeys
import app.util2.GeneralUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Flow body for a user's accounts: emits the cached accounts and, when [label1] asks for it,
 * first refreshes them from the network and records the sync time.
 */
class AccountSyncCollector(val label1:CashFlowRequestBuilder,val delayMillis:Long,val index:FanStore,val userId:Long) : suspend (FlowCollector<Any?>) -> Unit {

	override suspend fun invoke(collector: FlowCollector<Any?>) {
		// An empty loading state comes first, before any database read, so observers see progress
		// right away.
		collector.emit(ApiLoading(null, null))

		val cached = UserAccountDao.getInstance().observeAccounts(delayMillis)
		val current = cached.first()

		// When label1 rejects the cached accounts, no request is made and the cache is streamed as
		// the result.
		if (!label1.invoke(current)) {
			collector.emitAll(cached.map { ApiSuccessResponse(it) })
			return
		}

		val task = AccountLoader.followsSource.fetchUserFollows()
		// A second loading state carries the cached accounts, so stale data shows while the result
		// is handled.
		collector.emit(ApiLoading(current, null))

		// Errors still stream the cached rows, and exceptions repeat the same failure for each
		// cache change.
		when (task) {
			is ApiSuccessResponse -> {
				UserAccountDao.getInstance().insertAll(task.body)
				// Remember when this user's accounts were last synced
				GeneralUtils.flushLog(PreferenceKeys.timestampKey("user_accounts_sync_time_" + userId))
				collector.emitAll(UserAccountDao.getInstance().observeAccounts(delayMillis).map { ApiSuccessResponse(it) })
			}
			is ApiErrorResponse -> collector.emitAll(UserAccountDao.getInstance().observeAccounts(delayMillis).map { ApiErrorResponse(it) })
			is ApiExceptionResponse -> collector.emitAll(cached.map { task })
		}
	}
}
