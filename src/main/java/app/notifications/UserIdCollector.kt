/*
 * Gathers the ids of the notifications that have a status from a list of pairs and hands them to a
 * feedback sync service inside a coroutine. invoke builds a fresh instance through create and runs
 * invokeSuspend, which has two states: state 0 builds the list and calls syncUserIds, and state 1
 * is where it resumes.
 */
package app.notifications

import app.entity.Notification
import repository.FeedbackSyncService
import app.sync2.FeedbackSyncs

class UserIdCollector(
    val userList: List<*>,
    continuation: ob.d_2?,
) : qb.i_2(2, continuation), zb.e_2 {
    /**
     * 0 before the first run and 1 once the sync call has started; any other value throws.
     */
    var state = 0

    override operator fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as Mb.B_2, completion as ob.d_2) as UserIdCollector)
            .invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: ob.d_2): ob.d_2 {
        return UserIdCollector(userList, completion)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val coroutineSuspended: Any = pb.a_2.COROUTINE_SUSPENDED
        when (this.state) {
            0 -> {
                F5.e_2.W(o)
                val notificationSync: FeedbackSyncService = FeedbackSyncs.service()
                // Ids of the notifications that carry a status
                val userIdList = userList.map {
                    ((it as Pair<*, *>).first as Notification).takeIf { notification -> notification.status != null }?.id
                }
                    .filterNotNull()
                // Set before the call, so resuming after a suspension lands in state 1.
                this.state = 1
                if (notificationSync.syncUserIds(userIdList, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> F5.e_2.W(o)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
