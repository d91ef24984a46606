/*
 * Packs one of six deferred actions into a no-argument lambda. invoke picks the action by kind and
 * casts the three untyped slots, payload, callback and owner, to what that action needs, together
 * with the stored timestamp. The actions open comments, launch one of two HTML jobs, hide a menu
 * or dialog and navigate, or build and submit a cash-out request through a FinanceViewModel.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.entity.UserAccount
import app.entity.UserCashOut
import app.config.ReEditSingleImage
import app.config.ReportContent
import app.article2.CopyHtmlToClipboardJob
import app.article2.HtmlToAnnotatedStringJob
import app.account.screen.FinanceViewModel
import app.account.screen.LoadNicknameJob
import app.account.screen.StateUpdateCallback
import app.account.screen.SubmitCashOutJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DispatchAction : () -> Unit {
    /**
     * Values 0 to 4 select specific branches; any other value runs the cash-out submission.
     */
    val kind: Int
    val owner: Any?
    val payload: Any?
    val timestamp: Long
    /**
     * Each branch casts these slots, so a kind paired with contents of the wrong types throws
     * ClassCastException when invoked.
     */
    val callback: Any?

    constructor(
        scope: CoroutineScope,
        payload: Any?,
        timestamp: Long,
        state: MutableState<*>,
        kind: Int
    ) {
        // This constructor stores the scope as owner and the state as callback, the layout that
        // kinds 1 and 2 cast to.
        this.kind = kind
        owner = scope
        this.payload = payload
        this.timestamp = timestamp
        callback = state
    }

    constructor(
        payload: Any?,
        callback: Any?,
        timestamp: Long,
        owner: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.payload = payload
        this.callback = callback
        this.timestamp = timestamp
        this.owner = owner
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val articleId = payload as Long?
                val onViewComments = callback as (Long, Long, ScopeAction) -> Unit
                val scope = owner as CoroutineScope
                // Nothing happens when the id is null; otherwise the callback gets the id, the
                // timestamp and a ScopeAction bound to the same scope.
                articleId?.let { onViewComments(it, timestamp, ScopeAction(scope, 1)) }
            }
            1 -> {
                val plainText = payload as K1.i0_2
                val resultState = callback as MutableState<*>
                val scope = owner as CoroutineScope
                // The job is launched in the owner scope and receives the payload, the timestamp
                // and the state.
                scope.launch(block = CopyHtmlToClipboardJob(plainText, timestamp, resultState, null))
            }
            2 -> {
                val html = payload as K1.j0_2
                val resultState = callback as MutableState<*>
                val scope = owner as CoroutineScope
                scope.launch(block = HtmlToAnnotatedStringJob(html, timestamp, resultState, null))
            }
            3 -> {
                val reportTarget = payload as Long?
                val navHelper = callback as r4.z_2
                val menuVisible = owner as MutableState<Boolean>
                // The menu is hidden before either path; a null target calls M0.A_2.z instead of
                // opening ReportContent.
                menuVisible.value = false
                if (reportTarget == null) {
                    M0.A_2.z(null, 15, navHelper, null, 6)
                } else {
                    RouteNavigator.navigate(navHelper, ReportContent(reportTarget, timestamp), null, 6)
                }
            }
            4 -> {
                val onNavigate = payload as () -> Unit
                val navHelper = callback as r4.z_2
                val dialogVisible = owner as MutableState<Boolean>
                // The dialog is hidden, then the caller's callback runs, then navigation to
                // ReEditSingleImage keyed by timestamp follows.
                dialogVisible.value = false
                onNavigate()
                RouteNavigator.navigate(navHelper, ReEditSingleImage(timestamp), null, 6)
            }
            else -> {
                val amountInput = payload as String
                val viewModel = callback as FinanceViewModel
                val account = owner as UserAccount?
                val cents = amountInput.trim().toBigDecimal().movePointRight(2).toInt() * 10
                // Built before the pending check, so a null account throws from the !! below even
                // when nothing gets submitted.
                val target = UserCashOut(
                    0L,
                    timestamp,
                    cents,
                    0,
                    1.toByte(),
                    account?.id!!,
                    "",
                    "",
                    "",
                    "",
                    null,
                    null,
                    0L,
                    null,
                    0
                )
                val detailsState = viewModel.uiState.value
                val previous = detailsState.pendingRequest
                // With a request already pending, only LoadNicknameJob is launched and the new
                // request is dropped.
                if (previous != null) {
                    viewModel.viewModelScope.launch(block = LoadNicknameJob(viewModel, null))
                } else {
                    // submitting is set before the launch, and StateUpdateCallback(viewModel, 1)
                    // runs whenever the job completes, including on failure or cancellation.
                    viewModel.prepareSubmit()
                    viewModel.submitting.value = true
                    viewModel.viewModelScope.launch(block = SubmitCashOutJob(target, null, viewModel))
                        .invokeOnCompletion(StateUpdateCallback(viewModel, 1))
                }
            }
        }
    }
}
