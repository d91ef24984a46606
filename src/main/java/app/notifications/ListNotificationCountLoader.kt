/*
 * Counts the notifications of the list types addressed to the view model's user, and pushes each
 * count into the view model through a CountCollector. As a coroutine body it builds the COUNT
 * query once, with the placeholders sized to the list types. It then wraps the query in a flow
 * over the notifications table and collects it, with label tracking its single suspension point.
 */
package app.notifications

import app.compat.ArchiveCompat
import app.content.CountByIdsQuery
import app.content.NotificationDaos
import app.model.NotificationTypes
import app.sync2.FeedbackSyncs
import app.util3.RoomFlows
import app.util5.AppUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class ListNotificationCountLoader(
    @JvmField val viewModel: SettingsViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ListNotificationCountLoader(viewModel, completion as Continuation<Any?>)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as ListNotificationCountLoader).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        // A resume is valid only with label 1. Label 0 starts the work, and anything else throws.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // The collect outcome arrives in result. A failure is rethrown, and success ends with
            // Unit.
            ArchiveCompat.throwOnFailure(result)
        } else {
            ArchiveCompat.throwOnFailure(result)

            val syncs = FeedbackSyncs.getLazyService()
            val viewModel = this.viewModel
            val viewerId = viewModel.id

            val dao = NotificationDaos.getInstance()
            val types = NotificationTypes.listTypes as Collection<*>
            val builder = StringBuilder()
            builder.append("SELECT COUNT(*) FROM notifications WHERE toUserId = ? AND type IN (")
            // One placeholder is appended per list type, so two types give an IN list of two
            // placeholders matching two bound values.
            AppUtils.appendPlaceholders(types.size, builder)
            val query = builder.append(") AND state IS NOT NULL").toString()

            val flow = RoomFlows.createFlow(
                dao.database,
                false,
                arrayOf<String>("notifications"),
                CountByIdsQuery(query, viewerId, types, 0)
            )

            // label is set first so that the resume after a suspended collect takes the label 1
            // path.
            label = 1
            if (flow.collect(CountCollector(viewModel, 8), this) === suspended) {
                return suspended
            }
        }

        return Unit
    }
}
