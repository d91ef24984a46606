/*
 * Builds cold flows for several list syncs and runs the network calls that fill shared SyncStates
 * holders or the local content store. Each create*Task factory pairs a check object with a
 * collector object and wraps them with flow. It then attaches an ErrorCollectorCoroutine through
 * catch. The sync*State methods write to SyncStates only when the result is a success with a
 * non-null body, and every network method returns mapToState of the raw result whatever its
 * outcome.
 */
package app.sync2

import app.account.AccountLoader
import app.article.InteractionApi
import app.content.AccountDao
import app.content.ContentDao
import app.entity.Report
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.ErrorCollectorCoroutine
import app.util2.GeneralUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration.Companion.hours

class ListRepository : GeneralUtils() {

	companion object {

		@JvmStatic
		fun createSyncTask(self:ListRepository): Flow<Any?> {
			val pending = PendingSyncCheck(self)
			val lsc = FlowCollectCoroutine(pending, self)
			// This local shadows the self parameter, so the lines below use the flow, not the
			// repository; the flow is cold, so neither check nor collector runs until something
			// collects it.
			val self = flow(lsc)
			val err = ErrorCollectorCoroutine()
			// catch only sees exceptions thrown upstream in the flow body, not ones thrown by the
			// downstream collector.
			val loader = self.catch(err)
			return loader
		}

		@JvmStatic
		fun createAccountsTask(self:ListRepository): Flow<Any?> {
			val sc = EmptyListCheck(self)
			val lsc = PageLoadCollector(sc, self)
			val self = flow(lsc)
			val err = ErrorCollectorCoroutine()
			val loader = self.catch(err)
			return loader
		}

		@JvmStatic
		fun createContactsTask(self:ListRepository): Flow<Any?> {
			val sc = EmptyListChecker(self)
			val lsc = ListFlowContinuation(sc, self)
			val self = flow(lsc)
			val err = ErrorCollectorCoroutine()
			val loader = self.catch(err)
			return loader
		}

		@JvmStatic
		fun createPeriodicTask(self:ListRepository): Flow<Any?> {
			val sc = PeriodicSyncCheck(self)
			val lsc = TaskDContinuation(sc, self)
			val self = flow(lsc)
			val err = ErrorCollectorCoroutine()
			val loader = self.catch(err)
			return loader
		}

		@JvmStatic
		suspend fun scheduleSync(self:ListRepository): Any? {
			// The interval is 24 hours, that is 86,400,000 ms, measured against the shared
			// sync-time key.
			return GeneralUtils.isRefreshDue(self, SyncStates.syncTimeKey, 24.hours.inWholeMilliseconds)
		}

		@JvmStatic
		suspend fun syncUserAccounts(self:ListRepository,ids:List<Long>) {
			AccountDao.getInstance().saveAll(ids)
			// Uses the same key that scheduleSync reads, so the next due check is measured from
			// this call.
			GeneralUtils.flushLog(SyncStates.syncTimeKey)
		}
	}
	
	suspend fun syncAccountsState():ApiResult{
		val task = AccountLoader.accountsSource.fetchResult()
		if(task is ApiSuccessResponse){
			task.body?.let {
				// The body is a triple: first is the list, second the balance and third the count;
				// the other sync methods ignore second.
				SyncStates.accounts.value = it.first
				SyncStates.accountsBalance.value = it.second
				SyncStates.accountsCount.value = it.third
			}
		}
		return mapToState(task)
	}
	
	suspend fun syncContactsState():ApiResult{
		val task = AccountLoader.listsSource.fetchResult2()
		if(task is ApiSuccessResponse){
			task.body?.let {
				SyncStates.contacts.value = it.first
				SyncStates.contactsCount.value = it.third
			}
		}
		return mapToState(task)
	}
	
	suspend fun syncCalendarState():ApiResult{
		val task = AccountLoader.listsSource.fetchUserState()
		if(task is ApiSuccessResponse){
			task.body?.let {
				SyncStates.calendar.value = it.first
				SyncStates.calendarCount.value = it.third
			}
		}
		return mapToState(task)
	}
	
	suspend fun syncMediaState():ApiResult{
		val task = AccountLoader.listsSource.mapResult()
		if(task is ApiSuccessResponse){
			task.body?.let {
				SyncStates.media.value = it.first
				SyncStates.mediaCount.value = it.third
			}
		}
		return mapToState(task)
	}
	
	suspend fun syncPhotosState():ApiResult{
		val task = AccountLoader.photosSource.fetchPhotoState()
		if(task is ApiSuccessResponse){
			task.body?.let {
				SyncStates.photos.value = it.first
				SyncStates.photosCount.value = it.third
			}
		}
		return mapToState(task)
	}
		
	suspend fun fetchAccountsPage(users:ArrayList<User>,earlierIds:List<Long>):ApiResult{
		val task = InteractionApi.instance.fetchAccountsPage(users,earlierIds)
		if(task is ApiSuccessResponse){
			// Saves the users list the caller passed in, not the response body, and only when the
			// call succeeded.
			ContentDao.getInstance().loadUsers(users)
		}
		return mapToState(task)
	}
	
	suspend fun fetchContactsPage(users:ArrayList<User>,earlierIds:List<Long>):ApiResult{
		val task = InteractionApi.instance.fetchContactsPage(users,earlierIds)
		if(task is ApiSuccessResponse){
			ContentDao.getInstance().loadUsers(users)
		}
		return mapToState(task)
	}
		
	suspend fun fetchCalendarPage(users:ArrayList<User>,earlierIds:List<Long>):ApiResult{
		val task = InteractionApi.instance.fetchCalendarPage(users,earlierIds)
		if(task is ApiSuccessResponse){
			ContentDao.getInstance().loadUsers(users)
		}
		return mapToState(task)
	}
	
	suspend fun uploadChanges(report: Report,postIds: List<PostId>):ApiResult {
		val task = InteractionApi.instance.uploadChanges(report,postIds)
		if(task is ApiSuccessResponse){
			// Report states are cleared using the ids carried in the response body, not the
			// postIds sent.
			ContentDao.getInstance().clearReportStates(task.body)
		}
		return mapToState(task)
	}
	
}
