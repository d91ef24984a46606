package app.founder.state

import app.entity.UserEntity

/**
 * Manager state data
 *
 * @property searchUser 搜索的用户
 * @property permissions 权限列表
 */
data class ManagerViewState(
    val searchUser: UserEntity?,
    val permissions: List<*>?
)
