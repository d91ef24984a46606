/*
 * Turns a payment response into separate fields by pushing each parsed value into the matching
 * setter callback, with status choosing how responseText is read. A null status or empty text
 * makes load return without calling anything. Awaiting-auth text is read as indented key: value
 * lines. Awaiting-verification text is read as a JSON string map, falling back to a RewardRecord.
 * Finished text goes straight to dispatchPaymentFields, which decodes a RewardRecord and reuses
 * the same setters.
 */
package app.dashboard

import app.config.SerialModules
import app.entity.RewardRecord
import app.serialization.LinkedMapSerializer
import app.serialization.StringSerializer
import app.strings.RewardMode
import app.strings.RewardStatus

/**
 * errorReporter only receives the message of a failed map decode in the awaiting-verification
 * branch.
 */
class PaymentResultLoader(
    private val status: RewardStatus?,
    private val responseText: String,
    private val errorReporter: Command,
    private val setMerchantId: (String) -> Unit,
    private val setProductId: (String) -> Unit,
    private val setSkuId: (String) -> Unit,
    private val setExtraInfo: (String) -> Unit,
    private val setTradeNo: (String) -> Unit,
    private val setPaymentStatus: (RewardMode) -> Unit,
    private val setReceiptAmount: (String) -> Unit,
    private val setTotalAmount: (String) -> Unit,
    private val setOrderNo: (String) -> Unit,
) {
    /** 根据 [status] 与 [responseText] 装载付款结果字段；商家/商品/SKU/附加信息由 OutTradeNo 前缀填充，剩余字段由交易对象填充 */
    fun load() {
        val str = status ?: return
        if (responseText.isEmpty()) return
        when (str) {
            RewardStatus.AWAITING_EXTERNAL_AUTH -> {
                // Matches lines indented by exactly four whitespace characters and then key:
                // value. For example, "    transactionId: T1" maps transactionId to T1. A literal
                // null value is stored as null, and a later duplicate key overwrites an earlier
                // one.
                val fields = Regex("^\\s{4}([a-zA-Z0-9_]+):\\s*(.*)$", RegexOption.MULTILINE)
                    .findAll(responseText)
                    .map { it.groupValues[1] to it.groupValues[2].takeIf { value -> value != "null" } }
                    .toMap()
                val amount = fields["amount"] ?: ""
                // outTradeNo must be present and split by underscores into at least five parts,
                // with index 0 ignored, so "A_m_p_s_x" sets merchant m, product p, SKU s and extra
                // x. A missing key or fewer parts throws here.
                val parts = fields["outTradeNo"]!!.split("_")
                setMerchantId(parts[1])
                setProductId(parts[2])
                setSkuId(parts[3])
                setExtraInfo(parts[4])
                setTradeNo(fields["transactionId"]!!)
                // amount must be PaymentAmount JSON, and when the key is absent the empty string
                // is decoded. This branch sets neither the payment status nor the order number.
                val r = SerialModules.json.decodeFromString<PaymentAmount>(amount, PaymentAmount.serializer())
                setReceiptAmount(r.receiptAmount.toString())
                setTotalAmount(r.totalAmount.toString())
            }
            RewardStatus.AWAITING_VERIFICATION -> {
                // Any decode failure is reported and leaves map null, which sends the same text on
                // to the RewardRecord path below.
                val map = try {
                    val entries = SerialModules.json.decodeFromString<Map<String, String>>(
                        responseText,
                        LinkedMapSerializer(StringSerializer, StringSerializer, 1)
                    )
                    entries
                } catch (e: Throwable) {
                    errorReporter.reportError(e.message)
                    null
                }
                if (map != null) {
                    // A missing out_trade_no splits an empty string into a single part, so
                    // parts[1] throws. A present value follows the same layout as outTradeNo
                    // above.
                    val parts = (map["out_trade_no"] ?: "").split("_")
                    setMerchantId(parts[1])
                    setProductId(parts[2])
                    setSkuId(parts[3])
                    setExtraInfo(parts[4])
                    setTradeNo(map["trade_no"] ?: "")
                    // Only this branch sets a payment status, and it sets Paid without checking
                    // any field of the map.
                    setPaymentStatus(RewardMode.Paid)
                    // Amounts are scaled by 1000 and truncated, e.g. "12.5" becomes "12500"; the
                    // decimal scaling is exact, as in 0.29 giving 290.
                    val r = map["receipt_amount"]?.let { it.trim().toBigDecimal().movePointRight(3).toInt().toString() } ?: ""
                    setReceiptAmount(r)
                    // A missing amount is passed on as the empty string rather than as zero.
                    setTotalAmount(map["total_amount"]?.let { it.trim().toBigDecimal().movePointRight(3).toInt().toString() } ?: "")
                } else dispatchPaymentFields(responseText, setOrderNo, setMerchantId, setProductId, setSkuId, setExtraInfo, setTradeNo, setReceiptAmount, setTotalAmount)
            }
            RewardStatus.FINISHED_VERIFIED -> dispatchPaymentFields(responseText, setOrderNo, setMerchantId, setProductId, setSkuId, setExtraInfo, setTradeNo, setReceiptAmount, setTotalAmount)
        }
    }

    companion object {
        /** 通过 [RewardRecord] 反序列化结果装载并派发支付字段（无支付状态） */
        @JvmStatic
        fun dispatchPaymentFields(
            responseText: String,
            setOrderNo: (String) -> Unit,
            setMerchantId: (String) -> Unit,
            setProductId: (String) -> Unit,
            setSkuId: (String) -> Unit,
            setExtraInfo: (String) -> Unit,
            setTradeNo: (String) -> Unit,
            setReceiptAmount: (String) -> Unit,
            setTotalAmount: (String) -> Unit,
        ) {
            // Each RewardRecord field is converted with toString and pushed in this order. The
            // mapping differs from load: for example, userId goes to the merchant setter and
            // createTime to the extra-info setter.
            val r = SerialModules.json.decodeFromString<RewardRecord>(responseText, RewardRecord.serializer())
            setOrderNo(r.id.toString())
            setMerchantId(r.userId.toString())
            setProductId(r.targetType.toString())
            setSkuId(r.targetId.toString())
            setExtraInfo(r.createTime.toString())
            setTradeNo(r.transactionId)
            setReceiptAmount(r.amount.toString())
            setTotalAmount(r.totalAmount.toString())
        }
    }
}
