/*
 * Fetches an order string for the payment from the pay repository. If one arrives, it runs PayTask
 * on a new thread, with a PayHandler built on the main looper that carries the scope and callback.
 */
package app.reward

import android.content.Context
import android.os.Looper
import app.config.PayHandler
import app.entity2.Payment
import app.pay.PayTask
import app.state.DebugFlags
import app.sync2.PayRepositoryHolder
import kotlinx.coroutines.CoroutineScope

private suspend fun RewardViewModel.PayOrderCoroutine(
    client: Payment,
    context: Context,
    coroutineScope: CoroutineScope,
    callback: () -> Unit
) {
    var orderStr: String = ""
    val snapshot = PayRepositoryHolder.repository.value.fetchFanList(client)
    handleResult(snapshot, true, mapper = {
        orderStr = it.data!!
    })
    if (DebugFlags.openLog) {
        println("orderStr:$orderStr")
    }
    // orderStr stays empty unless the mapper ran, and an empty string skips the payment entirely.
    if (orderStr.isNotEmpty()) {


        //创建支付handler
        val aliPayHandler =
            PayHandler(coroutineScope, callback, context, Looper.getMainLooper())
        val payRunnable = PayTask(context, orderStr, aliPayHandler, 11)
        val payThread = Thread(payRunnable)
        payThread.start()
    }
}
