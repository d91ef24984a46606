/*
 * Holds one reward payment record, serialized by RewardRecordSerializer. The fields with defaults
 * are the ones that serializer may omit and fill back in.
 */
package app.entity

import kotlinx.serialization.Serializable

@Serializable(with = RewardRecordSerializer::class)
data class RewardRecord(
    val id: Long = 0,
    val userId: Long,
    val targetType: Short,
    val targetId: Long,
    val payMethod: Byte,
    val transactionId: String,
    val type: Byte,
    val amount: Int,
    val totalAmount: Int,
    val currency: String,
    val storeFront: String? = null,
    val detail: String? = null,
    val createTime: Long = 0,
    val state: Int = 100,
)
