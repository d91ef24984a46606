/*
 * Dispatches one single-argument call to one of many bodies chosen by arity, using the two
 * captured receivers. Case 0 emits lazy list items and case 1 packs two rounded values into one
 * Long. Cases 2 to 6 work with text, selection and coroutine state, and cases 7 and 8 update
 * view-model or share state and then notify a callback. Cases 9 to 28 and the else branch pass the
 * argument to a DAO member together with receiver2.
 */
package app.notifications

import android.content.Context
import app.async.ItemKeyFunction
import app.content.BatchUpsertDao
import app.content.CommentDao
import app.content.CommentLikeDao
import app.content.ConfigDao
import app.content.ContentLoader
import app.content.ContributorDeleter
import app.content.Draft
import app.content.DraftDao
import app.content.GroupMemberDao
import app.content.GroupQueryRepository
import app.content.InteractionDao
import app.content.MessageDao
import app.content.MessageStatusDao
import app.content.ReactionDao
import app.content.RelationDao
import app.content.UserFeedbackDao
import app.entity.AutoLogin
import app.entity.CommentLikeEntity
import app.entity.Content
import app.entity.ContentLocation
import app.entity.Feedback
import app.entity.Interaction
import app.publish.MediaUploadViewModel
import app.util3.GpsCoordinate
import selection.SelectionItem
import selection.ShareState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Single-argument function whose behaviour is selected by [arity].
 * @param arity selects which of the bundled lambda bodies runs.
 * @param receiver1 first captured value.
 * @param receiver2 second captured value.
 */
class LambdaDispatcher(
    val arity: Int,
    val receiver1: Any?,
    val receiver2: Any?
) : Function1<Any?, Any?> {

    /**
     * Fixes arity at 2. The owner is not stored, so only the two receivers reach case 2.
     */
    constructor(owner: E0.s_2, receiver1: U.F_2, receiver2: E0.H_2) : this(2, receiver1, receiver2)

    override fun invoke(arg: Any?): Any? {
        // Each branch casts receiver1, receiver2 and arg to the types it expects, and a mismatch
        // throws ClassCastException. Branches ending in Unit return it, while the cache branches
        // return whatever P or Q returns.
        return when (arity) {
            0 -> {
                val bindings2 = receiver1 as List<StandardModel2>
                val model = receiver2 as HistoryViewModel
                val scope = arg as j0.g
                if (bindings2.isEmpty()) {
                    // With an empty list the singletonLambda33 item comes before the zero-row
                    // block, so only it and the trailing singletonLambda34 item appear. With rows
                    // it is skipped.
                    j0.g.p(scope, null, singletonLambda33, 3)
                }
                // The row count, key function, accessor and row content all read the same
                // bindings2 list, so keys and content stay aligned per index.
                scope.q(
                    bindings2.size,
                    ItemKeyFunction(5, ScreenContentLambda2(26, 0.toByte()), bindings2),
                    ListItemAccessor(bindings2, 4),
                    a1.d_2(PayoutScreenLambda(0, model, bindings2), true, 2039820996)
                )
                j0.g.p(scope, null, singletonLambda34, 3)
                Unit
            }
            1 -> {
                val times2 = receiver1 as Q0.g0_2
                val floatState3 = receiver2 as Q0.g0_2

                // roundToInt throws on NaN and clamps values beyond the Int range.
                val xPacked = times2.g().roundToInt().toLong()
                val yPacked = floatState3.g().roundToInt().toLong()

                // x goes into the high 32 bits and y into the low 32. Masking y stops a negative y
                // from filling the high bits through sign extension. Example: 3.6 rounds to 4 and
                // -2.4 rounds to -2, which gives 0x00000004FFFFFFFE.
                h2.j_2((xPacked shl 32) or (yPacked and 0xFFFFFFFFL))
            }
            2 -> {
                val d2 = receiver1 as U.F_2
                val span = receiver2 as E0.H_2

                val d = arg as E0.E_2
                // The range runs from 0 to the length of d.f.a.a.b, so it spans that whole text.
                E0.s_2.m(d2, span, d, 0, d.f.a.a.b.length)
                Unit
            }
            3 -> {
                val coroutineScope = receiver1 as CoroutineScope
                val d3 = receiver2 as K1.i0_2

                val layoutResult = arg as U1.g
                @Suppress("UNCHECKED_CAST")
                val routine = E0.T_2(d3, layoutResult, null) as suspend CoroutineScope.() -> Unit
                // UNDISPATCHED runs the block on the calling thread at once, up to its first
                // suspension, before launch returns.
                coroutineScope.launch(start = CoroutineStart.UNDISPATCHED, block = routine)
                Unit
            }
            4 -> {
                val state2 = receiver1 as E0.z0_2
                val fn3 = receiver2 as (Any?) -> Unit

                val offset2 = arg as E0.H_2
                // state2 gets the value before fn3 does, so the callback runs after that call.
                state2.l(offset2)
                fn3(offset2)
                Unit
            }
            5 -> {
                val state3 = receiver1 as E0.z0_2
                val context2 = receiver2 as Context

                val builder = arg as s0.a_2
                // builder.a() is called before the items are added and again after them at the
                // end.
                builder.a()
                val builder2 = builder.a
                val canCopy = state3.h()
                val copyAction = E0.M_2(state3, 5)
                val resources = context2.resources
                val copyItemAction = E0.C0_2(copyAction, null, 0)
                // The copy item is added only when state3.h() is true.
                if (canCopy) {
                    val item1 = t0.d_2(t0.e_2.b, resources.getString(android.R.string.copy), android.R.attr.actionModeCopyDrawable, copyItemAction)
                    builder2.a(item1)
                }
                val d2 = state3.a
                // True when every part with text is already selected in full
                val textSelectionRange = d2.c(state3.j()).all { part ->
                    val text = part.d()
                    // A part with empty text counts as fully selected. Otherwise its range from
                    // d2.a().e(part.a) must have an endpoint distance equal to the text length;
                    // for example, endpoints 2 and 7 match a 5-character text. A part with text
                    // but no range makes the result false, and an empty part list makes it true.
                    text.b.isEmpty() || (d2.a().e(part.a) as E0.H_2?)?.let { range ->
                        Math.abs(range.a.b - range.b.b) == text.b.length
                    } ?: false
                }
                val selectAllAction = E0.M_2(state3, 6)
                val selectAllFallback = E0.M_2(state3, 7)
                val resources1 = context2.resources
                val selectAllItemAction = E0.C0_2(selectAllFallback, selectAllAction, 0)
                // Select all is offered only when some part with text is not yet fully selected.
                if (!textSelectionRange) {
                    val item2 = t0.d_2(t0.e_2.d, resources1.getString(android.R.string.selectAll), android.R.attr.actionModeSelectAllDrawable, selectAllItemAction)
                    builder2.a(item2)
                }
                builder.a()
                Unit
            }
            6 -> {
                val fn2 = receiver1 as (Any?) -> Unit
                val pxState = receiver2 as Q0.Z_2

                val val5 = arg as Boolean
                // A zero or negative g() drops the Boolean without calling fn2.
                if ((pxState as Q0.h0_2).g() > 0) {
                    fn2(val5)
                }
                Unit
            }
            7 -> {
                val viewModel = receiver1 as MediaUploadViewModel
                val fn = receiver2 as (Any?) -> Unit
                val resultUri = arg as ContentLocation
                // Only latitude and longitude are copied into the coordinate, and the description
                // goes to errorState.
                viewModel.selectedMedia.l(null, GpsCoordinate(resultUri.latitude, resultUri.longitude))
                viewModel.errorState.k(resultUri.description)
                viewModel.loadingState2.l(null, true)
                // fn(false) runs only after all three view-model updates.
                fn(false)
                Unit
            }
            8 -> {
                val vs = receiver1 as ShareState
                val fn1 = receiver2 as (Any?) -> Unit
                val obj = arg as SelectionItem

                val v = obj
                // ShareState receives the item before fn1 is called with it.
                vs.o(v)
                fn1(v)
                Unit
            }
            9 -> {
                val lazyCache2 = receiver1 as MessageDao
                val query = receiver2 as AutoLogin
                // From here on each case passes arg as P4.a_2 plus receiver2 to a cache member. P
                // receives a single entity and Q a collection, and the call's result is returned.
                lazyCache2.flowCache.P(arg as P4.a_2, query)
            }
            10 -> {
                val helper = receiver1 as CommentDao
                val keys2 = receiver2 as ArrayList<TimestampedValue>
                helper.cache.Q(arg as P4.a_2, keys2)
            }
            11 -> {
                val dao = receiver1 as CommentDao
                val connection = receiver2 as P4.a_2
                val collection = arg as U.v_2
                // Unlike its neighbours, this case calls loadRelated with receiver2 as the first
                // argument and returns Unit.
                dao.loadRelated(connection, collection)
                Unit
            }
            12 -> {
                val query2 = receiver1 as CommentLikeDao
                val keys3 = receiver2 as Collection<TimestampedValue2>
                query2.flowCache.Q(arg as P4.a_2, keys3)
            }
            13 -> {
                val helper3 = receiver1 as CommentLikeDao
                val result = receiver2 as CommentLikeEntity
                helper3.flowCache.P(arg as P4.a_2, result)
            }
            14 -> {
                val helper4 = receiver1 as ContentLoader
                val key = receiver2 as Content
                helper4.itemCache.P(arg as P4.a_2, key)
            }
            15 -> {
                val helper5 = receiver1 as BatchUpsertDao
                val result2 = receiver2 as Collection<TimestampedValue>
                helper5.flowCache.Q(arg as P4.a_2, result2)
            }
            16 -> {
                val helper6 = receiver1 as ConfigDao
                val keys4 = receiver2 as ArrayList<TimestampedValue2>
                helper6.flowCache.Q(arg as P4.a_2, keys4)
            }
            17 -> {
                val query3 = receiver1 as ContributorDeleter
                val pairs2 = receiver2 as ArrayList<TimestampedValue>
                query3.helper.Q(arg as P4.a_2, pairs2)
            }
            18 -> {
                val tableName2 = receiver1 as String
                val whereClause2 = receiver2 as Set<Long>

                val builder2 = arg as P4.a_2
                val statement2 = builder2.z0(tableName2)
                try {
                    // Each id goes to statement2.c with a position counted from 1. A set that
                    // iterates 7 then 9 gives c(1, 7) and then c(2, 9), so positions follow the
                    // set's iteration order.
                    for ((index, value) in whereClause2.withIndex()) {
                        statement2.c(index + 1, value)
                    }
                    statement2.v0()
                } finally {
                    statement2.close()
                }
                Unit
            }
            19 -> {
                val helper7 = receiver1 as DraftDao
                val result3 = receiver2 as Draft
                helper7.helper.P(arg as P4.a_2, result3)
            }
            20 -> {
                val dao2 = receiver1 as MessageStatusDao
                val args = receiver2 as ArrayList<TimestampedValue>
                dao2.flowCache.Q(arg as P4.a_2, args)
            }
            21 -> {
                val helper8 = receiver1 as UserFeedbackDao
                val query5 = receiver2 as Collection<TimestampedValue>
                helper8.userCache.Q(arg as P4.a_2, query5)
            }
            22 -> {
                val cond = receiver1 as UserFeedbackDao
                val pairs3 = receiver2 as Feedback
                cond.userCache.P(arg as P4.a_2, pairs3)
            }
            23 -> {
                val dao3 = receiver1 as UserFeedbackDao
                val args2 = receiver2 as P4.a_2
                val query7 = arg as U.v_2
                dao3.loadRelated(args2, query7)
                Unit
            }
            24 -> {
                val helper9 = receiver1 as GroupQueryRepository
                val query8 = receiver2 as Collection<GroupQueryRepository.TimestampedValue>
                helper9.observable.Q(arg as P4.a_2, query8)
            }
            25 -> {
                val helper11 = receiver1 as GroupMemberDao
                val result5 = receiver2 as Collection<TimestampedValue2>
                helper11.flowCache.Q(arg as P4.a_2, result5)
            }
            26 -> {
                val helper12 = receiver1 as RelationDao
                val tasks2 = receiver2 as Collection<TimestampedValue2>
                helper12.cache.Q(arg as P4.a_2, tasks2)
            }
            27 -> {
                val pairs5 = receiver1 as InteractionDao
                val path = receiver2 as Interaction
                pairs5.flowCache.P(arg as P4.a_2, path)
            }
            28 -> {
                val notificationDao2 = receiver1 as InteractionDao
                val value = receiver2 as Collection<TimestampedValue2>
                notificationDao2.flowCache.Q(arg as P4.a_2, value)
            }
            else -> {
                // Any arity outside 0 to 28, negatives included, lands here.
                val query9 = receiver1 as ReactionDao
                val url2 = receiver2 as Collection<TimestampedValue>
                query9.flowCache.Q(arg as P4.a_2, url2)
            }
        }
    }
}
