package app.entity

import kotlinx.serialization.Serializable

/** 退款参数 */
@Serializable
data class RefundParam(
    val id: Long,
    val transactionId: String,            // 支付id
    val payMethod: Byte,  // 支付平台
    val amount: Int,      // 退款金额
    val isFull:Boolean,
    val order: Int = 1,
    val isSandbox:Boolean = false, // 是否是沙盒环境
)
