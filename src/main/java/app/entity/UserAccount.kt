/*
 * Serializable account record linked to a userId. A companion extension rebuilds a record with a
 * new account and name while keeping every other field.
 */
package app.entity

import Jb.e_2
import app.constant.AccountState
import kotlinx.serialization.Serializable

@Serializable
data class UserAccount(
    val id: Long = 0L,
    val userId: Long,
    val type: Byte,
    val account: String,
    val name: String,
    val extra: String? = null,
    val createTime: Long = 0L,
    val updateTime: e_2? = null,
    val state: Int = AccountState.DEFAULT,
) {
    /**
     * This empty companion lets copy be declared as an extension called as UserAccount.copy.
     */
    companion object
}

/**
 * Passes the fields positionally, so their order must follow the constructor's parameter order.
 */
fun UserAccount.Companion.copy(userAccount: UserAccount, account: String, name: String): UserAccount {
    return UserAccount(userAccount.id, userAccount.userId, userAccount.type, account, name,
        userAccount.extra, userAccount.createTime, userAccount.updateTime, userAccount.state)
}
