/*
 * Resumable body that awaits WsClient.INSTANCE.connect and then calls WsClient.afterConnect.
 * afterConnect is reached both when connect returns without the suspended marker and on the label
 * 1 resume, so it runs once after each completed connect. Any label other than 0 or 1 throws.
 */
package app.content3

import app.websocket.WsClient

/**
 * 等待 WsClient 完成连接后执行后续处理
 */
class SendVerifyCodeContinuation(
    arity: Int,
    completion: ob.d_2?
) : qb.i_2(arity, completion), zb.e_2 {

    var label = 0

    override fun create(value: Any?, completion: ob.d_2): ob.d_2 {
        // create always passes arity 2, whatever arity this instance was built with.
        return SendVerifyCodeContinuation(2, completion)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as ob.d_2) as SendVerifyCodeContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = pb.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            F5.e_2.W(result)
        } else {
            F5.e_2.W(result)
            val client = WsClient.INSTANCE
            label = 1
            if (client.connect(this) === suspended) {
                return suspended
            }
        }
        WsClient.afterConnect()
        return Unit
    }
}
