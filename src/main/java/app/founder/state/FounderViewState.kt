/*
 * Immutable snapshot for the founder screen: the searched user, the manager list and the subgroup,
 * each nullable.
 */
package app.founder.state

import app.entity.Manager
import app.entity.Subgroup
import app.entity.UserEntity

data class FounderViewState(
    val searchUser: UserEntity?,
    val managers: List<Manager>?,
    val subgroup: Subgroup?,
)
