package app.founder.state

import app.entity.UserEntity

/**
 * Admin state data
 *
 * @property searchUser 搜索的用户
 * @property managers 管理员映射
 */
data class AdminViewState(
    val searchUser: UserEntity?,
    val managers: Map<*, *>?
)
