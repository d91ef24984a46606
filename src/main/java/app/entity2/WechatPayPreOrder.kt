package app.entity2

import kotlinx.serialization.Serializable

// 微信支付预下单参数
@Serializable(with = WechatPayPreOrderSerializer::class)
data class WechatPayPreOrder(
    val appid:String,//appId
    val timestamp:String,//时间戳
    val noncestr:String,//随机字符串
    val prepayid:String,//预支付交易会话ID
    val sign:String//签名
)
