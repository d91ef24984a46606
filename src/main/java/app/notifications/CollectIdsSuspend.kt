/*
 * Flattens a list of groups into one list of notification ids and hands it to the feedback sync as
 * a suspending call. Each group is a Pair whose second value is a list of Triples, and a Triple's
 * first value is the Notification. The state field drives a two-step run: the first invokeSuspend
 * builds the list and calls sync, and a later resume only reports the outcome.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.notifications

import app.entity.Notification
import app.sync.ResultMapKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** Gathers the ids of the flagged entries of each group and passes them on in one list. */
class CollectIdsSuspend(val groups: List<*>, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the ids are built and 1 once sync has been called; any other value throws when
     * invokeSuspend runs.
     */
    var state: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CollectIdsSuspend(this.groups, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as CoroutineScope, completion as Continuation<*>) as CollectIdsSuspend).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val stateValue = this.state
        if (stateValue == 0) {
            result.getOrThrow()
            val feedbackSyncs = ResultMapKt.feedbackSyncs()
            val groupsSnapshot = this.groups
            val groupIds = ArrayList<Any?>(groupsSnapshot.size)
            val groupLoopSize = groupsSnapshot.size
            // Group order and entry order are kept: ids 5 and 6 with only 5 flagged, then a group
            // with flagged 7, yield [5, 7].
            for (i in 0..groupLoopSize - 1) {
                val firstTyped = groupsSnapshot[i] as Pair<*, *>
                val firstRow = (firstTyped.second as List<*>)
                val firstRowIds = ArrayList<Any?>(firstRow.size)
                val firstRowLoopSize = firstRow.size
                for (j in 0..firstRowLoopSize - 1) {
                    val secondTyped = firstRow[j] as Triple<*, *, *>
                    val second = secondTyped.first as Notification
                    // Entries without a flag are skipped.
                    val third = if (second.flag != null) second else null
                    // A flagged entry with a null id is dropped as well.
                    val fourth = if (third != null) third.id else null
                    if (fourth != null) firstRowIds.add(fourth)
                }
                groupIds.addAll(firstRowIds)
            }
            // Set before sync runs, so a resume after suspension lands in the state-1 branch.
            this.state = 1
            return if (feedbackSyncs.sync(groupIds, this) === suspended) suspended else Unit

        }
        if (stateValue != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        result.getOrThrow()
        return Unit

    }
}
