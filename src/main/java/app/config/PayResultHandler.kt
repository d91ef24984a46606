/*
 * Reads a payment result map posted to this handler's looper with what 1 and branches on its
 * resultStatus. Status "9000" launches a coroutine in the given scope that hands a thank-you text
 * to SwitchHolder.invokeWithFlags, then calls onBack. Any other status builds a diagnostic string
 * from status, memo and result, and takes sub_msg from the result JSON when possible. Both are
 * then passed to ContentUtils.launchTasks.
 */
package app.config

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import api.CoverPreviewDefaults
import app.compat.SwitchHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class PayResultHandler(
    private val scope: CoroutineScope,
    private val onBack: () -> Unit,
    private val context: Context,
    looper: Looper,
) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.what == 1) {
            @Suppress("UNCHECKED_CAST")
            val rawResult = msg.obj as? Map<String, String>
            var resultStatus = ""
            var resultInfo = ""
            var memo = ""
            if (rawResult != null) {
                for (key in rawResult.keys) {
                    if (TextUtils.equals(key, "resultStatus")) {
                        resultStatus = com.bumptech.glide.d_2.o(key, rawResult) as String
                    } else if (TextUtils.equals(key, "result")) {
                        resultInfo = com.bumptech.glide.d_2.o(key, rawResult) as String
                    } else if (TextUtils.equals(key, "memo")) {
                        memo = com.bumptech.glide.d_2.o(key, rawResult) as String
                    }
                }
            }
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                scope.launch { SwitchHolder.invokeWithFlags(CoverPreviewDefaults.previewSpec, "打赏成功，感谢支持！") }
                onBack()
            } else {
                // 判断resultStatus 为非"9000"则代表可能支付失败
                val orderError = "resultStatus={" + resultStatus + "};memo={" + memo +
                    "};result={" + resultInfo + "}"
                // A parse failure yields null instead of throwing; errorMsg is then null, as it
                // also is when either nested key is absent.
                val jsonElement = try {
                    SerialModules.lazyModule.parseToJsonElement(resultInfo)
                } catch (e: Exception) {
                    null
                }
                val errorMsg = jsonElement?.jsonObject?.get("alipay_trade_app_pay_response")?.jsonObject
                    ?.get("sub_msg")?.jsonPrimitive?.contentOrNull
                // Only a non-blank result triggers the report, so a failure with empty result text
                // produces no message.
                resultInfo.takeIf { !it.isBlank() }?.let {
                    ContentUtils.launchTasks(scope, context, orderError, errorMsg)
                }
            }
        }
    }
}
