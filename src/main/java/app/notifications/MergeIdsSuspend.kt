/*
 * Builds one list of notification ids from three group lists and hands it to the feedback sync as
 * a suspending call. Each list holds Pairs whose second value is a list of Pairs with the
 * Notification first, and only entries with a non-null flag and a non-null id contribute. The
 * three results are joined in argument order, each keeping its own group and entry order. state
 * moves from 0 to 1 before sync is called, and a resume in state 1 only rethrows a failure or
 * returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.notifications

import app.entity.Notification
import app.sync.ResultMapKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** Gathers the ids of the flagged entries of three groups and passes them on in one list. */
class MergeIdsSuspend(val firstGroups: List<*>, val secondGroups: List<*>, val thirdGroups: List<*>, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 on first entry and 1 after sync is called; any other value throws when invokeSuspend runs.
     */
    var state: Int = 0

    /**
     * Passes the same three lists to a fresh instance bound to the new completion, so each start
     * begins in state 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return MergeIdsSuspend(this.firstGroups, this.secondGroups, this.thirdGroups, completion as Continuation<Any?>) as Continuation<Unit>
    }

    /**
     * Builds that instance and starts it with a successful Unit result.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation<*>) as MergeIdsSuspend).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val stateValue = this.state
        // A nonzero state means a resume after sync suspended; result.getOrThrow rethrows any
        // failure reported by sync.
        if (stateValue != 0) {
            if (stateValue != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
            return Unit

        }
        result.getOrThrow()
        val feedbackSyncs = ResultMapKt.feedbackSyncs()
        // For example, first holds ids 1 and 2 with only 1 flagged, second is empty, and third
        // holds flagged 3, giving [1, 3]. An empty list adds nothing.
        val mergedIds = run {
            val firstGroupsSnapshot = this.firstGroups
            val firstMapped = ArrayList<Any?>(firstGroupsSnapshot.size)
            val firstLoopSize = firstGroupsSnapshot.size
            for (i in 0..firstLoopSize - 1) {
                val firstTyped = firstGroupsSnapshot[i] as Pair<*, *>
                val firstRow = (firstTyped.second as List<*>)
                val firstRowMapped = ArrayList<Any?>(firstRow.size)
                val firstRowLoopSize = firstRow.size
                for (j in 0..firstRowLoopSize - 1) {
                    val secondTyped = firstRow[j] as Pair<*, *>
                    val second = secondTyped.first as Notification
                    // Entries without a flag are skipped.
                    val third = if (second.flag != null) second else null
                    // A flagged entry with a null id is dropped too.
                    val fourth = if (third != null) third.id else null
                    if (fourth != null) firstRowMapped.add(fourth)
                }
                firstMapped.addAll(firstRowMapped)
            }
            firstMapped
        } + run {
            val secondGroupsSnapshot = this.secondGroups
            val secondMapped = ArrayList<Any?>(secondGroupsSnapshot.size)
            val secondLoopSize = secondGroupsSnapshot.size
            for (i in 0..secondLoopSize - 1) {
                val firstTyped = secondGroupsSnapshot[i] as Pair<*, *>
                val firstRow = (firstTyped.second as List<*>)
                val firstRowMapped = ArrayList<Any?>(firstRow.size)
                val firstRowLoopSize = firstRow.size
                for (j in 0..firstRowLoopSize - 1) {
                    val secondTyped = firstRow[j] as Pair<*, *>
                    val second = secondTyped.first as Notification
                    val third = if (second.flag != null) second else null
                    val fourth = if (third != null) third.id else null
                    if (fourth != null) firstRowMapped.add(fourth)
                }
                secondMapped.addAll(firstRowMapped)
            }
            secondMapped
        } + run {
            val thirdGroupsSnapshot = this.thirdGroups
            val thirdMapped = ArrayList<Any?>(thirdGroupsSnapshot.size)
            val thirdLoopSize = thirdGroupsSnapshot.size
            for (i in 0..thirdLoopSize - 1) {
                val firstTyped = thirdGroupsSnapshot[i] as Pair<*, *>
                val firstRow = (firstTyped.second as List<*>)
                val firstRowMapped = ArrayList<Any?>(firstRow.size)
                val firstRowLoopSize = firstRow.size
                for (j in 0..firstRowLoopSize - 1) {
                    val secondTyped = firstRow[j] as Pair<*, *>
                    val second = secondTyped.first as Notification
                    val third = if (second.flag != null) second else null
                    val fourth = if (third != null) third.id else null
                    if (fourth != null) firstRowMapped.add(fourth)
                }
                thirdMapped.addAll(firstRowMapped)
            }
            thirdMapped
        }
        // Set before sync runs, so a resume after suspension lands in the state-1 branch. The
        // value sync returns is discarded unless it is the suspension marker.
        this.state = 1
        return if (feedbackSyncs.sync(mergedIds, this) === suspended) suspended else Unit

    }
}
