/*
 * Holds one user's balance amounts as Long values: withdrawable, frozen, incoming, refunded and
 * paid-out totals, each split by channel. Only userId is required; every other field defaults to 0
 * or null.
 */
package app.entity

import kotlinx.serialization.Serializable

// 用户余额
@Serializable
data class UserBalance(
	val userId: Long,
	// 可提现
	val amount: Long = 0L,
	
	// 冻结（提现中）
	val frozenAmount: Long = 0L,
	
	// 历史总收入
	val totalIncome: Long = 0L,
	
	// 充值历史总收入
	val appleIncome: Long = 0L, // 苹果总收入
	val alipayIncome: Long = 0L, // 支付宝总收入
	val wechatIncome: Long = 0L, // 微信总收入
	
	// 历史 退款及余额扣除
	val totalRefunded: Long = 0L,
	val appleRefunded: Long = 0L,
	val alipayRefunded: Long = 0L,
	val wechatRefunded: Long = 0L,
	
	// 历史总提现
	val totalCashout: Long = 0L,
	val paid: Long = 0L,
	val applePaid: Long = 0L,
	val alipayPaid: Long = 0L,
	val wechatPaid: Long = 0L,
	// 历史总提现 失败
	val refund: Long = 0L,
	val appleRefund: Long = 0L,
	val alipayRefund: Long = 0L,
	val wechatRefund: Long = 0L,
	// 状态
	val createTime: Long = 0,
	val updateTime: Long? = null,
	val state: Int = 0
) {
	/**
	 * The empty companion object gives the class a Companion that other code can attach members
	 * to.
	 */
	companion object
}
