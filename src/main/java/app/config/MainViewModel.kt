/*
 * Holds screen state as private mutable flows exposed read-only, plus two drop-oldest shared flows
 * for events and messages. Requests run in viewModelScope with a TraceId context.
 * ObjectStringPairSecond results count as success and ApiException results count as failure.
 * Failures go through handleError: a 401 becomes an auth-error log event, and any other error is
 * either appended to the item list or logged.
 */
package app.config

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.bubble.TaggedCollector
import app.entity.Report
import app.logging.AppLogger
import app.logging.AuthErrorEvent
import app.logging.LogEvent
import app.model.ApiException
import app.model.ObjectStringPair
import app.model.ObjectStringPairSecond
import app.request.RequestKind
import app.sync2.AppFlows2
import app.sync2.AppServiceHolder
import app.util3.TraceId
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {
    private val loggedIn = MutableStateFlow(false)
    private val loading = MutableStateFlow(false)
    private val items = MutableStateFlow<List<String>>(emptyList())
    private val progress = MutableStateFlow(0f)

    val loggedInState = loggedIn.asStateFlow()
    val loadingState = loading.asStateFlow()
    val itemsState = items.asStateFlow()
    val progressState = progress.asStateFlow()

    /**
     * With no replay, one extra buffer slot and DROP_OLDEST, a new event replaces an unconsumed
     * one instead of suspending, so tryEmit never fails and an event sent while nobody collects is
     * lost.
     */
    private val events = MutableSharedFlow<Unit?>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val eventsFlow = events.asSharedFlow()

    /**
     * Up to eight undelivered messages are kept. A ninth pushes out the oldest, so senders never
     * wait but slow collectors can miss messages.
     */
    private val messages = MutableSharedFlow<String>(
        extraBufferCapacity = 8,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val messagesFlow = messages.asSharedFlow()

    fun setLoggedIn(value: Boolean) {
        loggedIn.value = value
    }

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    /**
     * A null item clears the whole list instead of being appended.
     */
    fun addItem(item: String?) {
        if (item == null) {
            clearItems()
            return
        }
        // update retries the append if another writer changes the list at the same moment, so
        // concurrent adds are not lost.
        items.update { it + item }
    }

    fun clearItems() {
        items.value = emptyList()
    }

    /**
     * Returns what AppLogger.log reports, and nothing reaches messagesFlow.
     */
    fun showMessage(msg: String): Boolean {
        return AppLogger.log(LogEvent(msg))
    }

    /**
     * Only queues msg on messagesFlow and returns tryEmit's result, which is true under
     * DROP_OLDEST even when an older message is pushed out.
     */
    fun validateMessage(msg: String): Boolean {
        return messages.tryEmit(msg)
    }

    /**
     * Emits null as the event value, which collectors receive like any other event.
     */
    fun clearEvents() {
        events.tryEmit(null)
    }

    fun loadResource(resourceId: Long, type: Short, limit: Long) {
        viewModelScope.launch(TraceId()) {
            val repository = AppFlows2.repository()
            // The result goes through handleResult with its default success handler, and errors
            // are not appended to items.
            val result = repository.queryResolved(resourceId, type, limit, true)
            handleResult(result)
        }
    }

    fun submitPublish(report: Report, hashtags: List<String>) {
        // The coroutine body is the Result instance built from this view model, the report and the
        // hashtags.
        viewModelScope.launch(
            TraceId(),
            block = Result(this, report, hashtags)
        )
    }

    /**
     * Sends each error to exactly one place. A 401 code goes to AuthErrorEvent and never reaches
     * items. Otherwise the message is appended to items when appendToItems is set, or logged as a
     * LogEvent. A null message is replaced by the fixed fallback text.
     */
    private fun handleError(resource: ApiException, appendToItems: Boolean) {
        val message = resource.message ?: "未知错误"
        val code = resource.code
        if (code != null && code == 401) {
            AppLogger.log(AuthErrorEvent(message))
            return
        }
        if (appendToItems) {
            items.update { it + message }
            return
        }
        AppLogger.log(LogEvent(message))
    }

    /**
     * Only the two known result types are acted on, and any other ObjectStringPair subtype is
     * ignored. By default, success runs an ItemsResultLambda bound to this view model.
     */
    private suspend fun handleResult(
        result: ObjectStringPair<*>,
        appendErrorToItems: Boolean = false,
        onSuccess: suspend (ObjectStringPair<*>) -> Unit = ItemsResultLambda(this)
    ) {
        if (result is ObjectStringPairSecond) {
            onSuccess(result)
        } else if (result is ApiException) {
            handleError(result, appendErrorToItems)
        }
    }

    fun requestWithCallback(start: Long, end: Long, onSuccess: () -> Unit) {
        launchRequest(RequestKind.defaultType, start, end, onSuccess)
    }

    /**
     * Unlike handleResult, success here calls a no-argument callback without the result, and
     * errors are never appended to items.
     */
    private fun launchRequest(type: Int, start: Long, end: Long, onSuccess: () -> Unit) {
        viewModelScope.launch(TraceId()) {
            val service = AppServiceHolder.getService()
            val result = service.retryFollowSync(start, end, type)
            if (result is ObjectStringPairSecond) {
                onSuccess()
                return@launch
            }
            if (result is ApiException) {
                handleError(result, false)
            }
        }
    }

    /**
     * Suspends until the flow completes, passing each value to TaggedCollector(8, this, onEach).
     */
    suspend fun collectFlow(flow: Flow<Any?>, onEach: suspend Any?.() -> Unit) {
        flow.collect(TaggedCollector(8, this, onEach))
    }
}
