/*
 * Requests a WeChat pre-order for the payment. Inside the success mapper, it stores the scope,
 * context and callback in ContentUtils, then sends a PayReq built from the pre-order's fields
 * through the WeChat API.
 */
package app.reward

import android.content.Context
import app.config.ContentUtils
import app.entity2.Payment
import app.entity2.WechatPayPreOrder
import app.state.DebugFlags
import app.sync2.PayRepositoryHolder
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.CoroutineScope

private suspend fun RewardViewModel.PrepayRequestCoroutine(
    client: Payment,
    context: Context,
    coroutineScope: CoroutineScope,
    callback: () -> Unit
) {
    val snapshot = PayRepositoryHolder.repository.value.fetchFanSummary(client)
    // Nothing below runs unless handleResult calls the mapper. ContentUtils is overwritten on
    // every call, and both the API and the request's appId take the pre-order's appid.
    handleResult(snapshot, true, mapper = {
        val preOrder: WechatPayPreOrder = it.data!!
        if (DebugFlags.openLog) {
            println("preOrder:$preOrder")
        }
        ContentUtils.scope = coroutineScope
        ContentUtils.appContext = context
        ContentUtils.callback = callback

        val wxAppId = preOrder.appid
        val api = WXAPIFactory.createWXAPI(context, wxAppId, false)

        val request = PayReq()
        request.appId =wxAppId
        request.partnerId = "YOUR_PARTNER_ID"
        request.prepayId= preOrder.prepayid
        request.packageValue = "Sign=WXPay"
        request.nonceStr= preOrder.noncestr
        request.timeStamp= preOrder.timestamp
        request.sign= preOrder.sign
        api.sendReq(request)
    })


}
