/*
 * Turns an upstream value into emissions on the given collector, with a variant fixed at
 * construction choosing the work. Variant 0 filters a relation list once. Variant 1 builds eight
 * observers for a user id and combines them into one array per change. Variant 2 observes managers
 * and every other variant observes permissions for an id. Each observing branch falls back to a
 * placeholder when the id is null. Every branch casts value without checking, so the caller must
 * pass a List of ContentRelation for variant 0 and a nullable Long otherwise.
 */
package app.sync2

import app.content.EntityQueryFunction
import app.content.FactoryHolder1
import app.content.FactoryHolder7
import app.content.FactoryHolder8
import app.content.ServiceHolder15
import app.content.ServiceHolder19
import app.content.ServiceHolder23
import app.content.ServiceHolder26
import app.content.UserIdQuery
import app.entity.ContentRelation
import app.notifications.DaoCallDispatcher
import app.relation.RelationType
import app.util3.RoomFlows
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class UserDataFlow(private val variant: Int) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (variant) {
            0 -> {
                // keep only the relations with code 50
                val result = (value as List<ContentRelation>)
                    .filter { it.relation == 50 }
                // Exactly one list is emitted; an empty input gives an empty list.
                collector.emit(result)
            }
            1 -> {
                // all per-user flows combined into one array; an array of eight nulls without a user
                val userId = (value as Long?)
                val remoteFlow: Flow<Any?> = if (userId == null) {
                    // The eight-null array keeps the same slot count as the combined result, so
                    // consumers can index it the same way with or without a user.
                    flowOf(arrayOfNulls<Any?>(8))
                } else {
                    val dao1 = FactoryHolder1.getInstance()
                    // distinctUntilChanged drops repeated equal values from each source, so
                    // combine does not re-emit for a source that did not change.
                    val flowA = dao1.observeByUserId(userId).distinctUntilChanged()

                    val dao2 = FactoryHolder7.getInstance()
                    val flowB = dao2.observeByUserId(userId).distinctUntilChanged()

                    val dao3 = ServiceHolder15.getInstance().db
                    val relationQuery = UserIdQuery(userId, 13)
                    // Each query is passed together with the table name it reads; flowC and flowE
                    // both read user_relations but use different queries.
                    val flowC = RoomFlows.createFlow(dao3, false, arrayOf("user_relations"), relationQuery)
                    val flowD = flowC.distinctUntilChanged()

                    val dao4 = ServiceHolder15.getInstance().db
                    val relationQuery2 = EntityQueryFunction(RelationType.code, 8, userId)
                    val flowE = RoomFlows.createFlow(dao4, false, arrayOf("user_relations"), relationQuery2)
                    val flowF = flowE.distinctUntilChanged()

                    val dao5 = ServiceHolder23.getInstance().db
                    val managerIdQuery = UserIdQuery(userId, 0)
                    val flowG = RoomFlows.createFlow(dao5, false, arrayOf("managers"), managerIdQuery)
                    val flowH = flowG.distinctUntilChanged()

                    val dao6 = ServiceHolder26.getInstance().db
                    val permissionIdQuery = UserIdQuery(userId, 3)
                    val flowI = RoomFlows.createFlow(dao6, false, arrayOf("permissions"), permissionIdQuery)
                    val flowJ = flowI.distinctUntilChanged()

                    val dao7 = ServiceHolder19.getInstance().db
                    val draftIdQuery = DaoCallDispatcher(userId, 27)
                    val flowK = RoomFlows.createFlow(dao7, false, arrayOf("drafts"), draftIdQuery)
                    val flowL = flowK.distinctUntilChanged()

                    val dao8 = FactoryHolder8.getInstance()
                    val flowM = dao8.observeByUserId(userId).distinctUntilChanged()

                    // combine emits nothing until all eight flows have emitted once, then emits a
                    // fresh array whenever any of them changes. The argument order fixes the
                    // slots: flowH managers at index 4, flowJ permissions at 5, flowL drafts at 6.
                    combine(flowA, flowB, flowD, flowF, flowH, flowJ, flowL, flowM) { it }
                }
                // emitAll forwards every value of remoteFlow to this collector and returns only
                // once that flow completes.
                collector.emitAll(remoteFlow)
            }
            2 -> {
                // managers of the user, or a single null without a user
                val postId = value as Long?
                val flow: Flow<Any?> = if (postId != null) {
                    val dao8 = ServiceHolder23.getInstance().db
                    val managerIdQuery2 = UserIdQuery(postId, 0)
                    // This is the same manager query as slot 4 of variant 1, but without
                    // distinctUntilChanged, so repeated equal results pass through.
                    RoomFlows.createFlow(dao8, false, arrayOf("managers"), managerIdQuery2)
                } else {
                    // Without an id, exactly one null is emitted and the flow completes.
                    flowOf(null)
                }
                collector.emitAll(flow)
            }
            else -> {
                // permissions of the user, or a single null without a user
                val likedId = value as Long?
                val flow: Flow<Any?> = if (likedId != null) {
                    val dao9 = ServiceHolder26.getInstance().db
                    val permissionIdQuery2 = UserIdQuery(likedId, 3)
                    // This is the same permission query as slot 5 of variant 1, again without
                    // distinctUntilChanged.
                    RoomFlows.createFlow(dao9, false, arrayOf("permissions"), permissionIdQuery2)
                } else {
                    flowOf(null)
                }
                collector.emitAll(flow)
            }
        }
    }
}
