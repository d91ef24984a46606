/*
 * Serializable amount record with an explicit class serial name; both payer fields map to
 * snake_case keys.
 */
package app.dashboard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.soltanix.meifeng.ui.home.me.manager.ops.WeixinAmount")
data class WeixinAmount(
    val currency: String,
    @SerialName("payer_currency")
    val payerCurrency: String,
    @SerialName("payer_total")
    val payerTotal: Int,
    val total: Int
)
