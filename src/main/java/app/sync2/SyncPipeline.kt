/*
 * Sends cash-out requests and stores what the server returns: each execute method submits data,
 * writes the returned cash-out and balance records to their local stores on success or a conflict
 * error, then maps the response to a Result2. createPipeline separately builds a flow with error
 * handling.
 */
package app.sync2

import app.account.AccountLoader
import app.article.InteractionApi
import app.content.FactoryHolder5
import app.content.FactoryHolder6
import app.content2.ErrorCode
import app.entity.UserBalance
import app.entity.UserCashOut
import app.model.ApiErrorResponse
import app.model.ApiSuccessResponse
import app.model.ContinuationLambda
import app.model.ErrorCollectorCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SyncPipeline {

    companion object {

        fun createPipeline(extra: Long): Flow<*> {
            // The collector serves as the flow builder's block, so it runs again on each
            // collection; catch hands upstream exceptions to errorCollector.
            val collector = SingleSyncCollector(ContinuationLambda(2, null), null, extra)
            val wrapper = flow(collector)
            val errorCollector = ErrorCollectorCoroutine(3, null, 0)
            return wrapper.catch(errorCollector)
        }
    }

    suspend fun executeSteps(data: UserCashOut): Result2 {
        val apiInstance = InteractionApi.instance
        val response = apiInstance.submitCashOut(data)

        if (response is ApiSuccessResponse) {
            // Here the body pairs the cash-out first and the balance second; executeBatch expects
            // the reverse order.
            val args = response.body as Pair<UserCashOut, UserBalance>

            val userDb = FactoryHolder6.getInstance()
            userDb.upsertUser(args.first)

            val balanceDao = FactoryHolder5.getInstance()
            balanceDao.insertBalance(args.second)
            
        } else if (response is ApiErrorResponse && response.code == ErrorCode.CONFLICT.code) {
            // With this error code the body may still carry records to store locally
            val args = response.body as Pair<UserCashOut?, UserBalance?>?

            if (args?.first != null) {
                // Each part is stored only when non-null; errors with other codes store nothing.
                val userDb = FactoryHolder6.getInstance()
                userDb.upsertUser(args.first!!)
            }
            
            if (args?.second != null) {
                val balanceDao = FactoryHolder5.getInstance()
                balanceDao.insertBalance(args.second!!)
            }
        }

        // The mapped result is returned whatever was stored, so callers see the server outcome,
        // not the local write.
        return ResultMapper.mapToState(response)
    }

    suspend fun executeBatch(data: UserCashOut): Result2 {
        val apiInstance = AccountLoader.cachedInstance2
        val response = apiInstance.submitCashOut(data)

        if (response is ApiSuccessResponse) {
            val args = response.body as Pair<UserBalance, UserCashOut?>

            val balanceDao = FactoryHolder5.getInstance()
            balanceDao.insertBalance(args.first)

            // The cash-out part is optional on success; only the balance is always written.
            if (args.second != null) {
                val userDb = FactoryHolder6.getInstance()
                userDb.upsertUser(args.second!!)
            }

        } else if (response is ApiErrorResponse && response.code == ErrorCode.CONFLICT.code) {
            // With this error code the body may still carry records to store locally
            val args = response.body as Pair<UserBalance?, UserCashOut?>?

            if (args?.first != null) {
                // On a conflict only a non-null balance is stored; a cash-out in the body is not
                // written.
                val balanceDao = FactoryHolder5.getInstance()
                balanceDao.insertBalance(args.first!!)
            }
        }

        return ResultMapper.mapToState(response)
    }
}
