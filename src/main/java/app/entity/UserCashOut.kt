package app.entity

import kotlinx.serialization.Serializable

/**
 * 用户提现记录
 */
@Serializable(with = UserCashOutSerializer::class)
data class UserCashOut(
    val id: Long = 0L,
    val userId: Long,
    val amount: Int,
    val refundAmount: Int = 0,
    val payMethod: Byte,
    val accountId: Long,
    val identity: String = "",
    val identityType: String = "",
    val name: String = "",
    val orderId: String = "",
    val detail: String? = null,
    val reason: String? = null,
    val createTime: Long = 0L,
    val updateTime: Long? = null,
    val state: Int = 0
)
