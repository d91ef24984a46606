/*
 * Wraps three untyped values and a case number in one zero-argument function object; invoke uses
 * the number to pick a branch, casts the three values to the types that branch expects, and runs
 * it. Most branches forward to callbacks, view models, log tasks or navigation and return Unit.
 * Case 0 returns the result of a call on the collected ids, case 15 returns true, case 18 builds a
 * new event record, and case 24 returns a message string. If a stored value does not match the
 * types its case expects, the failure surfaces only when invoke runs, as a ClassCastException.
 */
package app.notifications

import app.publish.LongPollViewModel
import app.publish.PhotoLocationViewModel
import app.publish.ReEditViewModel
import app.publish.ShowMessage
import M0.U6_2
import M0.b5_2
import M0.c5_2
import M0.i3_2
import app.entity.Comment
import app.entity.CommentRule
import app.entity.Content
import app.entity.ContentRef
import app.entity.HistoryLog
import app.entity.ReportReason
import app.entity.RuleSet
import android.content.Context
import d0.O2_2
import app.widgets.YearMonthPair
import app.config.AppSettings
import app.config.MessageFormatter
import app.cache.relation.AuthorSimple
import app.cache.relation.CommentWithUser
import app.constants.ClientInfo
import app.constants.LogDefaults
import app.data.TargetEntry
import app.log.AccountSubject
import app.log.CommentTarget
import app.log.PageTarget
import app.log.SectionTarget
import app.log.TabTarget
import app.log.UserSubject
import app.config.MainViewModel
import app.nav.ContentDetailRoute
import app.nav.Session
import app.nav.UserDetailRoute
import app.ui.PreviewData
import app.profile.PageLogTask
import app.profile.PageViewModel
import app.profile.SectionLogTask
import app.profile.SectionViewModel
import app.profile.TabLogTask
import app.profile.TabViewModel
import app.activity.ReportViewModel
import app.sheet.ExpandTask
import app.text.StringChecks
import app.ui.ImagePickers
import app.ui3.RouteNavigator
import app.ui3.StoppedResult
import app.ui.StoppedWithResult

/**
 * first, second and third are stored as Any? and mean something different in each case; caseIndex
 * picks the branch, and any value outside 0..28 falls to the final else branch.
 */
class DispatchLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseIndex: Int,
) : () -> Any? {
    /**
     * Builds a case-17 instance: composer, changes and reader become first, second and third, and
     * reference is accepted but not stored.
     */
    constructor(
        composer: Q0.H_2,
        changes: U0.a_2,
        reader: T0.g,
        reference: Q0.U_2,
    ) : this(composer, changes, reader, 17)

    /**
     * Nothing is cached between calls, so invoking the same instance twice repeats the chosen
     * branch's side effects.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val postsData = first as j0.x_2
                val map = second as Map<Any?, *>
                val homeItems = third as ArrayList<*>
                // Maps each item's key to a position in homeItems through map, skipping keys that
                // are absent, so indices can be shorter than the item list.
                val indices = ArrayList<Int>()
                for (item in postsData.h().k as Iterable<*>) {
                    val key = (item as j0.o_2).l
                    // The as? Long cast turns a key of another type into a null lookup instead of
                    // throwing.
                    val index = map[key as? Long] as Int?
                    if (index != null) {
                        indices.add(index)
                    }
                }
                // An index whose pair or comment is null adds no id; for example, three matched
                // indices where one entry lacks a comment yield two ids.
                val ids = ArrayList<Long>()
                for (index in indices) {
                    val pair = lb.l_2.o0(index, homeItems) as kb.j_2<*, *>?
                    val id = (pair?.b as CommentWithUser?)?.comment?.id
                    if (id != null) {
                        ids.add(id)
                    }
                }
                lb.l_2.V0(ids)
            }
            1 -> {
                val viewModel_in = first as MainViewModel
                val callback = second as (Boolean) -> Unit
                val showLoginDialog = third as (Boolean) -> Unit
                // The view model is cleared before either callback runs, and both callbacks
                // receive false.
                viewModel_in.clearItems()
                callback(false)
                showLoginDialog(false)
                Unit
            }
            2 -> {
                val showLoginDialog = first as (Boolean) -> Unit
                val setHasMenuPressed = second as (Boolean) -> Unit
                val setHasSearchPressed = third as (Boolean) -> Unit
                // Each callback gets a fixed value, so the branch ignores whatever the three flags
                // held before.
                showLoginDialog(true)
                setHasMenuPressed(false)
                setHasSearchPressed(true)
                Unit
            }
            3 -> {
                val onCommentDraftChange = first as (PreviewData?) -> Unit
                val content = second as ContentRef
                val textVal = third as String
                // Combines the content's id and position with the current text; for example, id 7,
                // position 2 and text "hi" produce PreviewData(7, 2, "hi").
                onCommentDraftChange(PreviewData(content.id, content.position, textVal))
                Unit
            }
            4 -> {
                val onCommentDraftChange = first as (RuleSet?) -> Unit
                val detail = second as RuleSet
                // A null count gives a null comment rule, so the new RuleSet drops any existing
                // comment rule and keeps only viewRule.
                val commentCount = third as Int?
                val newDetail = commentCount?.let { count ->
                    if (detail.commentRule != null) {
                        CommentRule(count)
                    } else {
                        CommentRule(count)
                    }
                }
                // A new RuleSet is passed to the callback, and detail itself is left unchanged.
                onCommentDraftChange(RuleSet(newDetail, detail.viewRule))
                Unit
            }
            5 -> {
                val message = first as String
                val onError = second as (Any?) -> Unit
                val loading = third as (Boolean) -> Unit
                // A message without text passes null to onError; otherwise the message is
                // formatted with 1 first. loading receives false in both cases.
                onError(if (StringChecks.hasText(message)) MessageFormatter.format(1, message) else null)
                loading(false)
                Unit
            }
            6 -> {
                val context = first as Context
                val state = second as f1.o_2
                val error = third as LongPollViewModel
                // setError is passed as a bound reference, so picker errors land on this same view
                // model instance.
                ImagePickers.pickFromLauncher(context, state, error::setError)
                Unit
            }
            7 -> {
                val context = first as Context
                val onResult = second as (Any?) -> Unit
                val viewModel = third as PhotoLocationViewModel
                // The second argument is null here, and both the GPS result and errors are routed
                // to the same view model.
                ImagePickers.pickWithLocation(context, null, onResult, viewModel::onGpsExtracted, viewModel::setError)
                Unit
            }
            8 -> {
                val cancellable = first as Mb.B_2
                val showMsg = second as (Any?) -> Unit
                val message = third as String
                // ShowMessage is handed to Mb.E_2.A together with cancellable before showMsg is
                // called with null.
                Mb.E_2.A(cancellable, null, null, ShowMessage(message, null), 3)
                showMsg(null)
                Unit
            }
            9 -> {
                val ctx = first as Context
                val showMsg = second as (Any?) -> Unit
                val viewModel = third as ReEditViewModel
                // No GPS callback is given here; showMsg and the view model's setError are the two
                // callbacks passed.
                ImagePickers.pick(
                    ctx, null, showMsg, viewModel::setError
                )
                Unit
            }
            10 -> {
                val onDismiss = first as (Any?) -> Unit
                val option = second as ReportReason
                val expanded = third as Q0.a0_2<Any?>
                // The reason's text goes to onDismiss before expanded flips, and expanded must
                // hold a Boolean or the cast throws.
                onDismiss(option.text)
                expanded.value = !(expanded.value as Boolean)
                Unit
            }
            11 -> {
                val remoteMediator = first as Context
                val initialViewHistory = second as f1.o_2
                val onContentConfigChange = third as ReportViewModel
                // Same pattern as case 6, but errors go to a ReportViewModel.
                ImagePickers.pickFromLauncher(
                    remoteMediator,
                    initialViewHistory,
                    onContentConfigChange::setError,
                )
                Unit
            }
            12 -> {
                val onTitleChange = first as PageViewModel
                val upTs = second as Map<*, *>?
                val sid = third as String
                // With no current user, the branch does nothing and returns Unit.
                val ue = Session.currentUser()
                if (ue != null) {
                    val userId = ue.id
                    val value = ue.pageValue.toString()
                    val source = LogDefaults.source.toString()
                    // targetId and targetType each repeat the same lookup on upTs; a null map, a
                    // null result or a null target leaves that field null.
                    val targetId = (upTs?.let { lb.l_2.n0(lb.v_2.F(it)) as kb.j_2<*, *>? }?.a as TargetEntry?)
                        ?.target?.id
                    val targetType = (upTs?.let { lb.l_2.n0(lb.v_2.F(it)) as kb.j_2<*, *>? }?.a as TargetEntry?)
                        ?.target?.type
                    // The list holds one HistoryLog, with userId in the first and third positions
                    // along with the page value, the default source and sid.
                    val logs = com.bumptech.glide.c_2.I(
                        HistoryLog(
                            userId, UserSubject, userId,
                            PageTarget, targetId, targetType,
                            value,
                            source, sid,
                            1537,
                        ),
                    )
                    // Both the first argument and the task are built from the same view model, and
                    // the task also receives the log list.
                    Mb.E_2.A(androidx.lifecycle.X_2.h(onTitleChange), null, null, PageLogTask(onTitleChange, logs, null), 3)
                }
                Unit
            }
            13 -> {
                val onTitleChange = first as TabViewModel
                val upTs = second as Map<*, *>?
                val sid = third as String
                val ue = Session.currentUser()
                if (ue != null) {
                    val userId = ue.id
                    // Mirrors the page branch but uses tabValue, TabTarget and TabLogTask.
                    val value = ue.tabValue.toString()
                    val source = LogDefaults.source.toString()
                    val targetId = (upTs?.let { lb.l_2.n0(lb.v_2.F(it)) as kb.j_2<*, *>? }?.a as TargetEntry?)
                        ?.target?.id
                    val targetType = (upTs?.let { lb.l_2.n0(lb.v_2.F(it)) as kb.j_2<*, *>? }?.a as TargetEntry?)
                        ?.target?.type
                    val logs = com.bumptech.glide.c_2.I(
                        HistoryLog(
                            userId, UserSubject,
                            userId, TabTarget,
                            targetId, targetType,
                            value,
                            source, sid,
                            1537,
                        ),
                    )
                    Mb.E_2.A(androidx.lifecycle.X_2.h(onTitleChange), null, null, TabLogTask(onTitleChange, logs, null), 3)
                }
                Unit
            }
            14 -> {
                val onTitleChange = first as SectionViewModel
                val upTs = second as Map<*, *>?
                val sid = third as String
                val ue = Session.currentUser()
                if (ue != null) {
                    val userId = ue.id
                    // Unlike the page and tab branches, the source here is the literal "20" rather
                    // than LogDefaults.source.
                    val value = ue.sectionValue.toString()
                    val targetId = (upTs?.let { lb.l_2.n0(lb.v_2.F(it)) as kb.j_2<*, *>? }?.a as TargetEntry?)
                        ?.target?.id
                    val targetType = (upTs?.let { lb.l_2.n0(lb.v_2.F(it)) as kb.j_2<*, *>? }?.a as TargetEntry?)
                        ?.target?.type
                    val logs = com.bumptech.glide.c_2.I(
                        HistoryLog(
                            userId, UserSubject, userId,
                            SectionTarget,
                            targetId,
                            targetType,
                            value, "20", sid,
                            1537,
                        ),
                    )
                    Mb.E_2.A(androidx.lifecycle.X_2.h(onTitleChange), null, null, SectionLogTask(onTitleChange, logs, null), 3)
                }
                Unit
            }
            15 -> {
                val pos_in = first as b5_2
                val channel = second as Mb.B_2
                val fetch = third as b5_2
                // fetch is passed on only when pos_in.d.b answers true for c5_2.Expanded; the
                // branch returns true either way, unlike the Unit-returning branches.
                if (pos_in.d.b.invoke(c5_2.Expanded) as Boolean) {
                    Mb.E_2.A(channel, null, null, i3_2(fetch, null), 3)
                }
                true
            }
            16 -> {
                val state = first as U6_2
                val canIter = second as Mb.B_2
                val hasExtended = third as Q0.a0_2<Any?>
                // When state.b() is false, nothing is dispatched and hasExtended keeps its value.
                if (state.b()) {
                    Mb.E_2.A(canIter, null, null, N0.y(state, null), 3)
                    hasExtended.value = false
                }
                Unit
            }
            17 -> {
                val slots = first as Q0.H_2
                val effect = second as U0.a_2
                val key = third as T0.g
                // b is saved before the swap and restored by the outermost finally, so it is the
                // last field put back.
                val inserter = slots.M
                val prevTransactionScope = inserter.b
                // every swapped field is restored, although the body always throws
                try {
                    inserter.b = effect
                    val prevComposer = slots.G
                    val prevApplier = slots.o
                    val prevSlotTable = slots.v
                    slots.o = null
                    slots.v = null
                    try {
                        slots.G = key
                        val prevFlag = inserter.e
                        try {
                            // e is forced to false only in the innermost scope and is reset before
                            // G, o and v are restored.
                            inserter.e = false
                            throw NullPointerException()
                        } finally {
                            inserter.e = prevFlag
                        }
                    } finally {
                        slots.G = prevComposer
                        slots.o = prevApplier
                        slots.v = prevSlotTable
                    }
                } finally {
                    inserter.b = prevTransactionScope
                }
            }
            18 -> {
                val slots = first as T0.b_2?
                val cursorBefore = second as T0.k
                val clock = third as U0.K_2
                // Runs only when slots is present; for example, if c returns 10 and t is 4, then a
                // receives 6.
                if (slots != null) {
                    cursorBefore.a(cursorBefore.c(slots) - cursorBefore.t)
                }
                // t is read after the call to a.
                val lastKeptChunkIndex = cursorBefore.t
                val keptEvents = Nc.a_2.g(cursorBefore, null, lastKeptChunkIndex, null)
                val lastKeptIndex = (lb.l_2.u0(keptEvents) as g1.b_2?)?.c
                // Asks clock for events relative to the last kept entry's c value, or relative to
                // null when nothing was kept.
                val newEvents = clock.q(lastKeptIndex)
                // For example, with lastKeptIndex 5 and new events x and y, the result is x
                // rebuilt with third value 5, followed by y. With no kept index or no new events,
                // newEvents passes through unchanged.
                val finalEvents = if (lastKeptIndex != null && newEvents.isNotEmpty()) {
                    // the leading event takes over the last kept index
                    val first = lb.l_2.m0(newEvents) as g1.b_2
                    val rest = lb.l_2.h0(newEvents)
                    lb.l_2.z0(
                        com.bumptech.glide.c_2.I(g1.b_2(first.a, first.b, lastKeptIndex)),
                        rest,
                    )
                } else {
                    newEvents
                }
                // Kept events come before the new ones in the combined list, which is paired with
                // clock.E().
                g1.a_2(lb.l_2.z0(keptEvents, finalEvents), clock.E())
            }
            19 -> {
                val recomposer = first as a1.b_2
                val handle = second as B.l_2
                val currentManager = third as kotlin.jvm.internal.Ref.IntRef
                recomposer.a()
                val flagsRef = handle.d as a1.a_2
                // The expected pin is read once before the loop, so a later change to
                // currentManager does not affect this attempt.
                val expectedLastTryPin = currentManager.element
                // decrement only while the pin held in bits 27..30 matches
                do {
                    val flags = flagsRef.get()
                    // For example, flags 0x18000005 has 3 in bits 27..30; with an expected value
                    // of 3 it becomes 0x18000004, and with any other value it stays as it is.
                    val newFlags = if (((flags ushr 27) and 0xf) == expectedLastTryPin) flags - 1 else flags
                } while (!flagsRef.compareAndSet(flags, newFlags))
                Unit
            }
            20 -> {
                val callback = first as () -> Any?
                val confirmed = second as (Any?) -> Unit
                val state = third as StoppedResult
                callback()
                // callback runs first, so it has already run if state turns out not to be a
                // StoppedWithResult and the cast throws.
                confirmed.invoke((state as StoppedWithResult).value)
                Unit
            }
            21 -> {
                val addMediaAttachViewHistory = first as (Any?) -> Unit
                val comment = second as Comment
                val onDismiss = third as (Boolean) -> Unit
                // Both !! assertions throw before any log is recorded or onDismiss runs if there
                // is no user id or no platform.
                val userId = Session.currentUserId()!!
                val commentId = comment.id
                // A null kind gives a null kindText, not the string "null".
                val kindText = comment.kind?.toString()
                val platform = ClientInfo.platform!!
                addMediaAttachViewHistory(
                    com.bumptech.glide.c_2.I(
                        HistoryLog(
                            userId, AccountSubject, commentId, CommentTarget, null, null,
                            kindText, platform.toString(), null, 3681,
                        ),
                    ),
                )
                onDismiss(false)
                Unit
            }
            22 -> {
                val hasMainPaneTest = first as r4.z_2
                val onMenuChange = second as (Boolean) -> Unit
                val shareAppContent = third as (Boolean) -> Unit
                // Without a user id, only the M0.A_2.z call runs. With one, onMenuChange receives
                // false and then shareAppContent receives true.
                if (Session.currentUserId() == null) M0.A_2.z(null, 15, hasMainPaneTest, null, 6)
                else {
                    onMenuChange.invoke(false)
                    shareAppContent.invoke(true)
                }
                Unit
            }
            23 -> {
                val imageId = first as d0.H_2
                val prevVel = second as O2_2
                val meteredSpanNanos = third as d0.A_2
                val currentResumableSubscriber = imageId.w
                // Works through the request vector from its last entry. The loop stops when the
                // vector is empty, or when the last entry's rectangle is non-null and fails the G0
                // check. Otherwise it takes the entry at c - 1 through l and resumes its
                // continuation with Unit. A null rectangle counts as passing.
                while (true) {
                    val oldActionId = currentResumableSubscriber.a
                    var size = oldActionId.c
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val oldImageId = (oldActionId.a[size] as d0.D_2).a.invoke() as o1.c_2?
                    if (if (oldImageId == null) false else !d0.H_2.G0(imageId, oldImageId, 0L, 0L, 3)) {
                        break
                    }
                    val requests = currentResumableSubscriber.a
                    (requests.l(requests.c - 1) as d0.D_2).b.resumeWith(Result.success(Unit))
                }

                // x is cleared only when the bounds exist and pass the same G0 check; null bounds
                // leave it set.
                if (imageId.x) {
                    val bounds = imageId.g.invoke() as o1.c_2?
                    if (bounds != null && d0.H_2.G0(imageId, bounds, 0L, 0L, 3)) {
                        imageId.x = false
                    }
                }

                // prevVel.e is overwritten on every invocation, after the request vector has been
                // processed.
                prevVel.e = d0.H_2.E0(imageId, meteredSpanNanos, 0L)
                Unit
            }
            24 -> {
                // Returns the message instead of throwing it. first and second are inserted
                // through string templates, so null values print as "null", and the field name
                // comes from casting newValue.b.
                val previousValue_in = first
                val desc = second
                val newValue = third as Wa.a_2
                "Attempting to assign conflicting values " +
                        "'$previousValue_in' and '$desc' to field '${(newValue.b as bc.m_2).c}'"
            }
            25 -> {
                val veWindowState_in = first as (Boolean) -> Unit
                val recomposer = second as r4.z_2
                val allRecomposers = third as Content
                // The callback receives false before navigation, and the content's id is used as
                // the UserDetailRoute argument.
                veWindowState_in(false)
                RouteNavigator.navigate(recomposer, UserDetailRoute(allRecomposers.id), null, 6)
                Unit
            }
            26 -> {
                val onItemClick = first as () -> Any?
                val effect = second as r4.z_2
                val content = third as Content
                // onItemClick runs before navigation, and the route carries AppSettings.currentTab
                // as it is read at invoke time.
                onItemClick()
                RouteNavigator.navigate(
                    effect,
                    ContentDetailRoute(content.id, AppSettings.currentTab, null, false, 28),
                    null,
                    6,
                )
                Unit
            }
            27 -> {
                val navigator = first as Yb.o_2
                val inspectionMode = second as (Any?) -> Unit
                val collapseAndCloseFabExpandedState = third as Q0.a0_2<Any?>
                // Stores the year and month of navigator.a as a new pair before the whole
                // navigator is passed on.
                collapseAndCloseFabExpandedState.value = YearMonthPair(
                    navigator.a.year,
                    navigator.a.monthValue,
                )
                inspectionMode(navigator)
                Unit
            }
            28 -> {
                val authorId = first as (Any?) -> Unit
                val isTracked = second as AuthorSimple
                val isBlocked = third as Q0.a0_2<Any?>
                // isBlocked is set to false before authorId receives the author's id.
                isBlocked.value = false
                authorId.invoke(isTracked.author.id)
                Unit
            }
            else -> {
                // Handles every caseIndex outside 0..28, including negatives, so the casts here
                // apply to whatever values were stored.
                val isRuleDetailScreen = first as Mb.B_2
                val isServerContract = second as Q0.a0_2<Any?>
                val assetCaptureSyncState = third as M0.k1_2
                // isServerContract is set to true before ExpandTask is handed to Mb.E_2.A.
                isServerContract.value = true
                Mb.E_2.A(isRuleDetailScreen, null, null, ExpandTask(assetCaptureSyncState, null), 3)
                Unit
            }
        }
    }
}
