/*
 * Builds a stream of Resource values for history records. It emits Loading, then takes the first
 * snapshot of the locally observed records and lets resultHandler choose between staying with the
 * cache and calling the server. On refresh it posts items, turns either the HTTP response or a
 * thrown exception into an ApiSuccessResponse, ApiEmptyResponse or ApiErrorResponse, and passes
 * that result to ResultUtils.handle. A success stores the returned users and records and then
 * observes the database again, an empty result only observes again, and an error replays the
 * cached flow as Resource.Error. sessionRef.element is read as the query cursor at each
 * observeRecords call, and countRef is written from the last fetched record.
 */
package app.sync2

import app.config.AppConfig
import app.database.HistoryLogDaoProvider
import app.database.UserDaoProvider
import app.entity.HistoryLog
import app.entity.HistoryLogSimple
import app.entity.UserEntity
import app.entity2.IndexedColumn
import app.http.ApiCall
import app.http.ClientHolder
import app.http.ParametersFactory
import app.http.ResultUtils
import app.model.ApiEmptyResponse
import app.model.ApiErrorResponse
import app.model.ApiResult
import app.model.ApiSuccessResponse
import app.model.Resource
import app.state.DebugFlags
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlin.jvm.internal.Ref

/**
 * Flow body that emits the cached history records, refreshes them from the
 * server, stores the fetched page and then re-emits the database content.
 *
 * @param resultHandler Decides whether the cached data should be refreshed.
 * @param requestParams Criteria for the record query.
 * @param sessionRef    Cursor used when querying the local records.
 * @param items         Records sent with the request.
 * @param countRef      Receives the cursor of the last fetched record.
 */
class RecordSyncCollector(
    private val resultHandler: suspend (List<HistoryLogSimple>) -> Boolean,
    private val requestParams: HistoryLog,
    private val sessionRef: Ref.IntRef,
    private val items: List<HistoryLogSimple>,
    private val countRef: Ref.IntRef,
) {

    /** Observes the locally stored records matching [requestParams]. */
    private fun observeRecords() = HistoryLogDaoProvider.get().observeRecords(
        requestParams.owner.id,
        requestParams.kind,
        (requestParams.fieldIndex as IndexedColumn).index,
        sessionRef.element
    )

    /**
     * The suppression covers the cast of apiResult.body in the success branch, whose generic type
     * cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(collector: FlowCollector<Resource>) {
        // This first Loading carries no data because the cache has not been read yet.
        collector.emit(Resource.Loading(null, null))

        // cachedFlow is kept so that the error branch can replay it later without building a new
        // query.
        val cachedFlow = observeRecords()
        // first suspends until the database flow yields one list and keeps that list as the
        // snapshot handed to resultHandler.
        val cached = cachedFlow.first()
        // When resultHandler returns false, no request is made and the collector receives each
        // list that cachedFlow yields as Success.
        if (!resultHandler(cached)) {
            collector.emitAll(cachedFlow.map { Resource.Success(it) })
            return
        }

        // Loading is emitted again with the first cached snapshot so collectors can show old data
        // while the request runs and its outcome is applied.
        collector.emit(Resource.Loading(cached, null))

        // runCatching turns an exception from the post, such as a timeout or a connection failure,
        // into a failure value, so it becomes an error result instead of ending the flow.
        val outcome = runCatching {
            ApiCall.post(
                ClientHolder.client,
                AppConfig.GetUserStateRecordsPath,
                ParametersFactory.build { setItems(items) }
            )
        }
        val failure = outcome.exceptionOrNull()
        val apiResult: ApiResult<Pair<List<HistoryLogSimple>, List<UserEntity>>> = if (failure != null) {
            // Timeouts are matched by exception type before any message text is inspected.
            if (failure is HttpRequestTimeoutException) {
                ApiErrorResponse(message = "\u670d\u52a1\u5668\u8fde\u63a5\u8d85\u65f6")
            } else {
                val message = failure.message
                // Connection failures are recognised by matching the exception text each platform
                // reports. A message that matches no phrase, or a different platform, falls
                // through to the generic branch.
                if (message != null && AppConfig.isAndroid() && message.contains("Failed to connect to")) {
                    ApiErrorResponse(message = "\u670d\u52a1\u5668\u8fde\u63a5\u5931\u8d25")
                } else if (message != null && AppConfig.isIos() && message.contains("Could not connect to the server")) {
                    ApiErrorResponse(message = "\u670d\u52a1\u5668\u8fde\u63a5\u5931\u8d25")
                } else if (message != null && AppConfig.isIos() && message.contains("The Internet connection appears to be offline")) {
                    ApiErrorResponse(message = "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25")
                } else {
                    // The raw exception message is used, with a fixed text when the message is
                    // null.
                    ApiErrorResponse(message = failure.message ?: "\u672a\u77e5\u5f02\u5e38")
                }
            }
        } else {
            // getOrThrow cannot throw here because failure was null.
            val response = outcome.getOrThrow()
            val status = response.status
            if (status.isSuccess()) {
                // 204 is handled before any body read and gives a null code, while a null body
                // below keeps status.value.
                if (status == HttpStatusCode.NoContent) {
                    ApiEmptyResponse(null)
                } else {
                    val body = response.body<Pair<List<HistoryLogSimple>, List<UserEntity>>?>()
                    if (body == null) {
                        ApiEmptyResponse(status.value)
                    } else {
                        ApiSuccessResponse(status.value, body)
                    }
                }
            } else {
                // data stays null in every branch except Conflict.
                var data: Pair<List<HistoryLogSimple>, List<UserEntity>>? = null
                // In debug builds the server's error text is shown instead of the generic message
                val message = when (status) {
                    // In debug builds the body text is used, and an empty body falls back to a
                    // text prefixed with the code.
                    HttpStatusCode.BadRequest ->
                        if (DebugFlags.isDebug) {
                            response.body<String>().ifEmpty { "400:\u63a5\u53e3\u9519\u8bef" }
                        } else {
                            "\u63a5\u53e3\u9519\u8bef"
                        }
                    HttpStatusCode.Forbidden ->
                        if (DebugFlags.isDebug) {
                            "403 Forbidden " + response.body<String>()
                        } else {
                            "403 Forbidden \u6ca1\u6709\u6743\u9650"
                        }
                    HttpStatusCode.NotFound ->
                        if (DebugFlags.isDebug) {
                            // The debug fallback for an empty body includes the requested URL.
                            response.body<String>().ifEmpty { "404 Not Found " + response.request.url }
                        } else {
                            "404 Not Found"
                        }
                    // Conflict is the only branch that decodes the body as the records and users
                    // pair. It attaches that pair to the error together with a fixed message.
                    HttpStatusCode.Conflict -> {
                        data = response.body()
                        "\u6570\u636e\u51b2\u7a81\uff0c\u8bf7\u91cd\u65b0\u63d0\u4ea4"
                    }
                    HttpStatusCode.UnsupportedMediaType ->
                        if (DebugFlags.isDebug) {
                            response.body<String>().ifEmpty { "415:\u4e0d\u652f\u6301\u7684\u5a92\u4f53\u7c7b\u578b" }
                        } else {
                            "\u8fdc\u7a0b\u670d\u52a1\u9519\u8bef"
                        }
                    // The body text is used whatever the debug flag, so an empty body gives an
                    // empty message.
                    HttpStatusCode.UnprocessableEntity -> response.body<String>()
                    HttpStatusCode.TooManyRequests ->
                        "\u5c1d\u8bd5\u6b21\u6570\u592a\u591a\uff0c\u8bf71\u5206\u949f\u540e\u518d\u8bd5"
                    HttpStatusCode.InternalServerError ->
                        if (DebugFlags.isDebug) {
                            response.body<String>().ifEmpty { "500:\u8fdc\u7a0b\u670d\u52a1\u9519\u8bef" }
                        } else {
                            "\u8fdc\u7a0b\u670d\u52a1\u9519\u8bef"
                        }
                    HttpStatusCode.ServiceUnavailable ->
                        "\u670d\u52a1\u5668\u7e41\u5fd9\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
                    else ->
                        if (DebugFlags.isDebug) {
                            // The status is interpolated into the fallback text, both when the
                            // debug body is empty and in normal builds.
                            response.body<String>().ifEmpty { "\u672a\u77e5\u9519\u8bef:$status" }
                        } else {
                            "\u672a\u77e5\u9519\u8bef:$status"
                        }
                }
                // status.value is the numeric code, for example 409 for Conflict.
                ApiErrorResponse(status.value, data, message)
            }
        }

        // Every result, successful or not, goes to ResultUtils.handle before the database is
        // written or anything more is emitted.
        ResultUtils.handle(apiResult)

        // An error replays cachedFlow with each list as the Error data, so the old records stay
        // available alongside the message.
        when (apiResult) {
            is ApiSuccessResponse -> {
                val body = apiResult.body as Pair<List<HistoryLogSimple>, List<UserEntity>>?
                if (body != null) {
                    val freshRecords = body.first
                    val users = body.second
                    val last = freshRecords.lastOrNull()
                    // countRef takes the fieldIndex of the last fetched record. For example, a
                    // page ending at fieldIndex 42 sets 42, while an empty page or a null
                    // fieldIndex sets 0.
                    countRef.element = last?.fieldIndex ?: 0
                    // Users are inserted before the records that came in the same response.
                    UserDaoProvider.get().insertUsers(users)
                    HistoryLogDaoProvider.get().insertRecords(freshRecords)
                }
                // observeRecords is called again instead of reusing cachedFlow, so the query reads
                // sessionRef.element as it stands after the insert.
                collector.emitAll(observeRecords().map { Resource.Success(it) })
            }
            is ApiEmptyResponse -> collector.emitAll(observeRecords().map { Resource.Success(it) })
            is ApiErrorResponse -> collector.emitAll(cachedFlow.map { Resource.Error(apiResult.message, it) })
        }
    }
}
