package app.entity2

import kotlinx.serialization.Serializable

///////////////////////////////////////////////////////////////////////////
// 付费记录
///////////////////////////////////////////////////////////////////////////

@Serializable(with = PaymentSerializer::class)
data class Payment<T:TargetEntity>(
    val userId: Long,//谁支付了
    val targetType:TargetType<T>,//支付给谁
    val targetId:Long,
    val amount: Float, //支付多少钱
    val detail:String?=null,
)
