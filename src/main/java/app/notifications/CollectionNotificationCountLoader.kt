/*
 * Counts the notifications of the collection types sent to the view model's user, and feeds that
 * count to the view model through a CountCollector. It runs as a coroutine body. On the first run
 * it builds a COUNT query with one bound placeholder per type, turns the query into a flow over
 * the notifications table and collects that flow. label records that the single suspension point
 * has been reached.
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

class CollectionNotificationCountLoader(
    @JvmField val viewModel: SettingsViewModel,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CollectionNotificationCountLoader(viewModel, completion as Continuation<Any?>)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as CollectionNotificationCountLoader).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        // Label 0 is the first run and label 1 is a resume after collect suspended. Any other
        // value cannot be resumed.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A failed collect is rethrown here. Otherwise the body ends with Unit.
            ArchiveCompat.throwOnFailure(result)
        } else {
            ArchiveCompat.throwOnFailure(result)

            val syncs = FeedbackSyncs.getLazyService()
            val viewModel = this.viewModel
            val viewerId = viewModel.id

            val dao = NotificationDaos.getInstance()
            val types = NotificationTypes.collectionTypes as Collection<*>
            val builder = StringBuilder()
            builder.append("SELECT COUNT(*) FROM notifications WHERE toUserId = ? AND type IN (")
            // The placeholder count follows the size of the type list, so three collection types
            // give three placeholders for the three bound type values.
            AppUtils.appendPlaceholders(types.size, builder)
            val query = builder.append(") AND state IS NOT NULL").toString()

            val flow = RoomFlows.createFlow(
                dao.database,
                false,
                arrayOf<String>("notifications"),
                CountByIdsQuery(query, viewerId, types, 2)
            )

            // label is set before collecting so that a later resume enters the label 1 branch.
            label = 1
            if (flow.collect(CountCollector(viewModel, 6), this) === suspended) {
                return suspended
            }
        }

        return Unit
    }
}
