/*
 * Acts as a click handler (a () -> Unit) that asks the view model to prepare a payment and then
 * starts a provider task for the method currently held in the shared paymentMethod state. It
 * builds a PayOrder of RewardOrderType from the receiver, resource and amount. The order is
 * launched on the view model's own scope, so the task is tied to the view model rather than to the
 * composable's scope.
 */
package app.reward

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.PayEnvironment
import common.CoroutineErrorHandler
import json.JsonFormats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import order.PayOrder
import order.RewardOrderType
import payment.PaymentMethod
import app.crop.MutableState

class PaymentClickAction(
    val viewModel: RewardViewModel,
    val receiverId: Long,
    val resourceId: Long,
    val amount: Float,
    val context: Context,
    val scope: CoroutineScope,
    val onBack: () -> Any?,
    val paymentMethod: MutableState<PaymentMethod>
) : () -> Unit {
    override fun invoke() {
        val viewModel = this.viewModel
        // preparePayment runs on every click, before the method is checked, so it also runs when
        // the method is neither AliPay nor WeixinPay and nothing is launched.
        viewModel.preparePayment()
        val method = paymentMethod.value
        if (method == PaymentMethod.AliPay) {
            // Modes 1, 2 and 3 map to names, and any other mode becomes the literal text "null".
            // For example, mode 3 yields the extra JSON object {"Env":"SANDBOX"}.
            val env = when (PayEnvironment.mode) {
                1 -> "ONLINE"
                2 -> "PRE_SANDBOX"
                3 -> "SANDBOX"
                else -> "null"
            }
            val extra = JsonFormats.json.encodeToString(
                MapSerializer(String.serializer(), String.serializer()),
                mapOf(Pair("Env", env))
            )
            val order = PayOrder(receiverId, RewardOrderType, resourceId, amount, extra)
            viewModel.viewModelScope.launch(block = AliPayTask(viewModel, order, context, scope, onBack, null))
        } else if (paymentMethod.value == PaymentMethod.WeixinPay) {
            // The WeixinPay order carries no extra JSON.
            val order = PayOrder(receiverId, RewardOrderType, resourceId, amount, null)
            // Only the WeixinPay launch gets a CoroutineErrorHandler context.
            viewModel.viewModelScope.launch(
                CoroutineErrorHandler(),
                block = WeixinPayTask(viewModel, order, context, scope, onBack, null)
            )
        }
    }
}
