/*
 * Routes values from many different flows to screen state, view models and platform services
 * through one collector type, choosing the reaction by the integer kind given at construction.
 * Each kind casts target, and usually the emitted value, to a fixed type. A mismatched pair
 * therefore fails with ClassCastException when the first value arrives, not at construction. Most
 * kinds write the value into a state holder. Kinds 9, 17, 21 and 26 hand off to the helper methods
 * below, and kind 27 forwards to a channel.
 */
package app.async

import A5.ViewBridge
import A9.CommentsViewModel
import A9.ItemsViewModel
import B9.DetailViewModel
import C9.PageState
import C9.PageViewModel
import E9.AccountViewModel
import E9.DurationViewModel
import E9.ProfileViewModel
import E9.PromptsViewModel
import E9.QuizViewModel
import K8.SyncManager
import M0.Navigation
import Q8.Failure
import Q8.Resource
import Q8.Success
import R8.Bookmark
import R8.Chapter
import R8.SectionItem
import S8.UserInfo
import W9.Oss
import W9.Question
import X8.ShowMessage
import X8.ShowMessageAndClose
import X8.UiEvent
import X8.UiEventBus
import app.chat.ui.CatalogViewModel
import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import androidx.lifecycle.viewModelScope
import com.alibaba.sdk.android.oss.OSSClient
import g6.AccountSession
import app.home.tabs.FeedViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.config.OssCredentialProvider
import app.config.handleResult
import app.config.pendingDelayMillis
import app.config.showToast
import app.config.waitMillis
import app.founder.state.ChapterListViewModel
import app.founder.state.ReaderViewModel
import app.nav.Screen
import r9.ChaptersViewModel
import app.dashboard.SearchAction
import app.dashboard.SearchViewModel
import api.MessageCenter

/** Collector whose reaction to each emitted value is selected by [kind]. */
class EventDispatcher(val kind: Int, val target: Any?) : FlowCollector<Any?> {

    /**
     * Selects kind 27, so every collected value is sent to the channel, suspending while the
     * channel cannot accept it.
     */
    constructor(channel: SendChannel<Any?>) : this(27, channel)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val editText = target as HandwritingHost
                // Stylus handwriting is started only from API level 34 up; on older devices the
                // emission is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    editText.inputMethodManager().startStylusHandwriting(editText.view as View)
                }
            }
            1 -> (target as ViewBridge).refresh()
            2 -> {
                // Each emitted cursor position is passed straight to the input method for the
                // session's view.
                val anchorInfo = value as CursorAnchorInfo
                val bridge = (target as InputSession).bridge
                bridge.inputMethodManager().updateCursorAnchorInfo(bridge.view as View, anchorInfo)
            }
            3 -> {
                (target as ToolbarState).visible.value = false
            }
            4 -> {
                val list = value as List<*>
                (target as ItemsViewModel).state.update { it.copy(list) }
            }
            5 -> {
                val selectedIds = value as Set<Any?>
                val viewModel = target as CommentsViewModel
                val selectedCommentIds = viewModel.requestedKeys
                // An empty selection leaves requestedKeys untouched and launches nothing.
                if (selectedIds.isNotEmpty()) {
                    val activeComments = viewModel.uiState.value.sections ?: emptyList()
                    // Finds the selected comments across all sections and keys them by (type,
                    // targetId); for example selected id 7 on a comment with type 1 and targetId 9
                    // gives (1, 9).
                    val mappedIds = activeComments
                        .flatMap { it.second }
                        .map { it.second }
                        .filter { selectedIds.contains(it.comment.id) }
                        .map { Pair(it.comment.type, it.comment.targetId) }
                        .toSet()
                    // Only keys not already in requestedKeys are handled, and each is recorded
                    // before its launch, so a later emission with the same selection starts no
                    // second markViewed for it.
                    for (id in mappedIds - selectedCommentIds) {
                        selectedCommentIds.add(id)
                        viewModel.viewModelScope.launch { viewModel.markViewed(id) }
                    }
                }
            }
            6 -> {
                val vm = target as DetailViewModel
                // Any Resource other than Success or Failure leaves detail unchanged.
                if (value is Success) {
                    vm.detail.value = value.data
                } else if (value is Failure) {
                    // A failure clears the shown detail before the message is queued, with a fixed
                    // fallback text when the failure carries no message.
                    vm.detail.value = null
                    UiEventBus.send(ShowMessage(value.message ?: "\u672a\u77e5\u9519\u8bef"))
                }
            }
            7 -> {
                (target as PageViewModel).pageState.value = value as PageState
            }
            8 -> {
                val vm = target as DurationViewModel
                if (value is Success) {
                    vm.durations.value = value.data
                } else if (value is Failure) {
                    // A failure shows a toast and clears the selection through select(null), while
                    // the durations already stored stay as they were.
                    showToast(value.message ?: "error")
                    vm.select(null)
                }
            }
            9 -> handleState(value as Resource)
            10 -> {
                val s = value as UserInfo
                (target as ProfileViewModel).uiState.update { it.copy(userInfo = s) }
            }
            11 -> {
                // The triple is read by position: question first, then answer key, then the
                // correctness flag.
                val result = value as Triple<*, *, *>
                val paesQuestionId = result.first as Question
                val ansKey = result.second as String
                val isCorrect = result.third as Boolean
                (target as QuizViewModel).answerState.update { it.copy(paesQuestionId, ansKey, isCorrect) }
            }
            12 -> {
                val err = value as UserInfo
                (target as AccountViewModel).uiState.update { it.copy(userInfo = err) }
            }
            13 -> {
                val source = target as F4.h_2
                val pagingSource = source.b
                // Throwing CancellationException from emit ends collection of the upstream flow
                // without it being treated as an ordinary error.
                if (pagingSource.a.a) {
                    throw CancellationException("PagingSource is invalid")
                }
                if (source.g.get()) {
                    pagingSource.a()
                }
            }
            14 -> {
                val newIndex = (value as Number).toFloat()
                (target as K1.N0_2).c.h(newIndex)
            }
            15 -> {
                val event = value as f0.j_2
                val vm = target as Q0.Z_2
                // Two event types raise the counter by one and three lower it by one; any other
                // event leaves it as is.
                when (event) {
                    is f0.n_2, is f0.e_2 -> {
                        val counter = vm as Q0.h0_2
                        counter.h(counter.g() + 1)
                    }
                    is f0.o_2, is f0.f_2, is f0.m_2 -> {
                        val counter = vm as Q0.h0_2
                        counter.h(counter.g() - 1)
                    }
                    else -> Unit
                }
            }
            16 -> {
                val vm = target as M2.O_2
                if (vm.h.b() !is M2.Z_2) {
                    M2.O_2.e(vm, true)
                }
            }
            17 -> handleRequest(value as UiEvent)
            18 -> {
                val list = value as List<*>
                (target as CatalogViewModel).uiState.update { it.copy(items = list) }
            }
            19 -> k0.t_2.i(target as k0.t_2, 0)
            20 -> {
                val newIds = value as List<*>
                (target as FeedViewModel).uiState.update { it.copy(feedSections = newIds) }
            }
            21 -> initOssClient(value as Long?)
            22 -> {
                val list = value as List<SectionItem>?
                val viewModel = target as ChapterListViewModel
                // The selection is rebuilt from scratch on each emission; a null list leaves it
                // empty and keeps the previous countsById.
                viewModel.selectedIds.clear()
                if (list != null) {
                    val ids = list.map { it.id }
                    viewModel.selectedIds.addAll(ids)
                    // If ids repeat, associate keeps the count of the last item with that id.
                    viewModel.countsById = list.associate { b -> b.id to b.count }
                }
            }
            23 -> {
                val bookmarkState = value as Bookmark
                val viewModel = target as ReaderViewModel
                viewModel.mutableUiState.update { viewModel.uiState.value.copy(bookmark = bookmarkState) }
            }
            24 -> {
                // groupBy keeps chapters in their original order within each volume and orders
                // volumes by their first appearance.
                val chapters = value as List<Chapter>
                (target as ChaptersViewModel).uiState.update { it.copy(chapters.groupBy { ch -> ch.volume }) }
            }
            25 -> (target as SearchViewModel).handleAction(value as SearchAction)
            26 -> relayValue(value as lb.t_2)
            27 -> (target as SendChannel<Any?>).send(value)
            28 -> (target as Ob.i_2).p(value as Unit)
            else -> {
                (target as x4.c_2).d.value = value as w4.o_2
            }
        }
    }

    /**
     * Lets handleResult process the result with applyResult as its callback, then clears the
     * loading flag once handleResult returns normally, whatever the outcome.
     */
    suspend fun handleState(result: Resource) {
        val promptsVm = target as PromptsViewModel
        handleResult(promptsVm, result, { promptsVm.applyResult(result) })
        promptsVm.loading.update { false }
    }

    /**
     * Event types other than the two matched here are ignored.
     */
    suspend fun handleRequest(event: UiEvent) {
        when (event) {
            is ShowMessage -> {
                MessageCenter.host.showMessage(event.message)
            }
            is ShowMessageAndClose -> {
                // When a pending delay is set, both the message and the close wait for it;
                // otherwise they happen at once.
                val delayMillis = pendingDelayMillis()
                if (delayMillis != null) {
                    waitMillis(delayMillis.toLong())
                }
                MessageCenter.host.showMessage(event.message)
                Navigation.close(null, 15, target as Screen, null, 6)
            }
        }
    }

    /**
     * A non-null account id builds a new OSS client and publishes it through Oss.client before
     * sync starts. A null id stops sync first and only then drops the shared client.
     */
    suspend fun initOssClient(accountId: Long?) {
        val vm = target as AccountSession
        if (accountId != null) {
            val platform = vm.p
            val creds = OssCredentialProvider()
            val client = OSSClient(platform.context, "oss-cn-beijing.aliyuncs.com", creds)
            client.setRegion("cn-beijing")
            Oss.client = client
            SyncManager.start()
            return
        }
        SyncManager.stop()
        // Fails if p has not been initialized yet.
        vm.p
        Oss.client = null
    }

    /**
     * The value is emitted to the shared flow first, which can suspend until subscribers make
     * room, and only then handed to owner.b.
     */
    suspend fun relayValue(value: lb.t_2) {
        val owner = target as B.l_2
        (owner.c as MutableSharedFlow<lb.t_2>).emit(value)
        (owner.b as A1.a_2).q(value)
    }
}
