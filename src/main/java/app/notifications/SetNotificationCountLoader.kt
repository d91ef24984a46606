/*
 * Counts the notifications of the set types addressed to the view model's user, and passes the
 * running count to the view model through a CountCollector. On its first run the coroutine builds
 * a COUNT query with placeholders sized to the set types. It binds that query through a
 * DraftCountQuery, turns it into a flow over the notifications table and collects it, with label
 * marking the one suspension point.
 */
package app.notifications

import app.compat.ArchiveCompat
import app.content.DraftCountQuery
import app.content.NotificationDaos
import app.model.NotificationTypes
import app.sync2.FeedbackSyncs
import app.util3.RoomFlows
import app.util5.AppUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

class SetNotificationCountLoader(
    @JvmField val viewModel: SettingsViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SetNotificationCountLoader(viewModel, completion as Continuation<Any?>)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as SetNotificationCountLoader).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Label 0 is the first run and 1 the resume after collect. Any other label throws.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // On resume, a failed collect is rethrown. Otherwise the body returns Unit.
            ArchiveCompat.throwOnFailure(result)
        } else {
            ArchiveCompat.throwOnFailure(result)

            val syncs = FeedbackSyncs.getLazyService()
            val viewModel = this.viewModel
            val viewerId = viewModel.id

            val dao = NotificationDaos.getInstance()
            val types = NotificationTypes.setTypes
            val builder = StringBuilder()
            builder.append("SELECT COUNT(*) FROM notifications WHERE toUserId = ? AND type IN (")
            // The placeholder count equals the number of set types, so four types give four
            // placeholders for four bound values.
            AppUtils.appendPlaceholders(types.size, builder)
            val query = builder.append(") AND state IS NOT NULL").toString()

            val flow = RoomFlows.createFlow(
                dao.database,
                false,
                arrayOf<String>("notifications"),
                DraftCountQuery(query, viewerId, types, 1)
            )

            // label must be set before collect, so that a suspended collect resumes in the label 1
            // branch.
            label = 1
            if (flow.collect(CountCollector(viewModel, 7), this) === suspended) {
                return suspended
            }
        }

        return Unit
    }
}
