/*
 * Hands a map to the loader with the stored connection: mode 0 goes to loadReportReasons, any
 * other mode to loadUsers.
 */
package app.content

import app.entity.ReportReason
import app.entity.UserEntity

class RelationLoadAction<V1>(
    val loader: RelationDao,
    val connection: P4.a_2,
    val mode: Int,
) : (V1) -> Unit {
    override fun invoke(_tmpMap: V1) {
        val map = _tmpMap as U.v_2<*>
        when (mode) {
            0 -> loader.loadReportReasons(connection, map as U.v_2<ReportReason>)
            else -> loader.loadUsers(connection, map as U.v_2<UserEntity>)
        }
    }
}
