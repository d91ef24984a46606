/*
 * Click handler that turns a chosen report level into report submissions for either a content item
 * or a user profile. The primary constructor is private, and the two public ones fix kind so that
 * invoke can later cast page and viewModel back to the matching types. Nothing is sent while no
 * user is signed in or while the state holds no level. For content, the report and any built
 * ReportAction list are launched as separate coroutines in the view model's scope, while for a
 * user the send is left to SettingsViewModel.sendReports.
 */
package app.report.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import common.BaseViewModel
import common.currentUserId
import config.ReportLevels
import entity.Report
import entity.ReportAction
import entity.UserEntity
import kotlinx.coroutines.launch
import app.cache.relation.ContentWithAuthors
import target.ContentReason
import target.ContentTarget
import target.UserReason
import app.entity2.UserTarget

/**
 * kind 0 means page is ContentWithAuthors and viewModel is ContentReportViewModel; any other value
 * means a UserEntity and a SettingsViewModel, and a mismatch would throw ClassCastException in
 * invoke.
 */
class ReportSubmitAction private constructor(
    val kind: Int,
    val viewModel: BaseViewModel,
    val page: Any,
    val statusCode: Int,
    val state: MutableState<Int?>,
    val items: List<Pair<UserEntity, *>>,
) : () -> Unit {

    /**
     * The content constructor takes items before state, while the settings one takes state before
     * items, so callers must mind the argument order.
     */
    constructor(
        viewModel: ContentReportViewModel,
        page: ContentWithAuthors,
        statusCode: Int,
        items: List<Pair<UserEntity, *>>,
        state: MutableState<Int?>,
    ) : this(0, viewModel, page, statusCode, state, items)

    constructor(
        viewModel: SettingsViewModel,
        page: UserEntity,
        statusCode: Int,
        state: MutableState<Int?>,
        items: List<Pair<UserEntity, *>>,
    ) : this(1, viewModel, page, statusCode, state, items)

    override fun invoke() {
        when (kind) {
            0 -> {
                val content = page as ContentWithAuthors
                val contentViewModel = viewModel as ContentReportViewModel
                val self = currentUserId()
                if (self != null) {
                    val entity = content.content
                    val authors = content.authors
                    // The detail is the selected level as text and the reason is statusCode as
                    // text; a null state skips the whole branch.
                    val detail = state.value?.toString()
                    if (detail != null) {
                        val reports = listOf(
                            Report(
                                reporterId = self,
                                target = ContentTarget,
                                targetId = entity.id,
                                reasonKind = ContentReason,
                                reason = statusCode.toString(),
                                detail = detail,
                            ),
                        )
                        // The report post and the action post are two independent launches, so
                        // neither waits for the other and their results may arrive in either
                        // order.
                        contentViewModel.viewModelScope.launch(block = ReportLoadCoroutine(contentViewModel, reports))
                        reportContentUsers(contentViewModel, items, content)
                        // Levels 300 and 400 also add actions for the content's authors and the selected users.
                        val actions = ArrayList<ReportAction>()
                        // Only levels 300 and 400 build actions, with authors first and then the
                        // selected users; for example, level 300 with 2 authors and 3 items gives
                        // 5 actions. Any other level leaves the list empty.
                        when {
                            state.value == 300 -> actions.addAll(
                                authors.map {
                                    ReportAction(ReportLevels.authorFirstLevel, currentUserId()!!, entity.id, it.user.id)
                                } + items.unzip().first.map {
                                    ReportAction(ReportLevels.userFirstLevel, currentUserId()!!, entity.id, it.id)
                                },
                            )
                            state.value == 400 -> actions.addAll(
                                authors.map {
                                    ReportAction(ReportLevels.authorSecondLevel, currentUserId()!!, entity.id, it.user.id)
                                } + items.unzip().first.map {
                                    ReportAction(ReportLevels.userSecondLevel, currentUserId()!!, entity.id, it.id)
                                },
                            )
                        }
                        // An empty list skips the launch, so lower levels send only the report.
                        if (actions.isNotEmpty()) {
                            // toList hands the coroutine a read-only copy instead of the mutable
                            // ArrayList.
                            val requests = actions.toList()
                            contentViewModel.viewModelScope.launch(block = ReportSubmitCoroutine(contentViewModel, requests))
                        }
                    }
                }
            }
            else -> {
                // The user branch posts no ReportAction list; it sends one UserTarget report and
                // then calls reportProfileUsers.
                val user = page as UserEntity
                val userViewModel = viewModel as SettingsViewModel
                val self = currentUserId()
                if (self != null) {
                    // The chosen level is sent whole as the detail, so 300 stays "300" and 400
                    // stays "400".
                    val detail = state.value?.toString()
                    if (detail != null) {
                        userViewModel.sendReports(
                            listOf(
                                Report(
                                    reporterId = self,
                                    target = UserTarget,
                                    targetId = user.id,
                                    reasonKind = UserReason,
                                    reason = statusCode.toString(),
                                    detail = detail,
                                ),
                            ),
                        )
                        reportProfileUsers(userViewModel, items, user)
                    }
                }
            }
        }
    }
}
