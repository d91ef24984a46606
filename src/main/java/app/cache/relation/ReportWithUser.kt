/*
 * Serializable pairing of a simple report with the user entity held as its operator.
 */
package app.cache.relation

import app.entity.ReportSimple
import app.entity.UserEntity
import kotlinx.serialization.Serializable

@Serializable
data class ReportWithUser(
    val report: ReportSimple,
    val operator : UserEntity,
) {
    companion object
}
