/*
 * Sets a Boolean state from one connection state snapshot. CONNECTED writes false at once,
 * DISCONNECTED writes true only after Mb.E_2.m(2000L, this) completes, and any other value leaves
 * the state untouched. label 1 marks the suspension point, and resuming there writes true.
 */
package app.content3

import ws.WsConnectionState

/**
 * 连接状态收集器
 * 根据连接状态更新提示的显示
 */
class ConnectionStatusCollector(
    val connectionState: WsConnectionState,
    val showConnection: Q0.a0_2,
    completion: ob.d_2?
) : qb.i_2(2, completion), zb.e_2 {

    var label = 0

    override fun create(value: Any?, completion: ob.d_2): ob.d_2 {
        return ConnectionStatusCollector(connectionState, showConnection, completion)
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as ob.d_2) as ConnectionStatusCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = pb.a_2.COROUTINE_SUSPENDED
        val state = showConnection
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            F5.e_2.W(result)
            state.setValue(true)
        } else {
            F5.e_2.W(result)
            if (connectionState == WsConnectionState.CONNECTED) {
                // 连接成功时隐藏界面
                state.setValue(false)
            } else if (connectionState == WsConnectionState.DISCONNECTED) {
                // 连接断开时延迟显示
                label = 1
                // If Mb.E_2.m does not return the suspended marker, execution falls through and
                // writes true during this same call, so this path writes true once whether or not
                // it suspends.
                if (Mb.E_2.m(2000L, this) === suspended) {
                    return suspended
                }
                state.setValue(true)
            }
        }
        return Unit
    }
}
