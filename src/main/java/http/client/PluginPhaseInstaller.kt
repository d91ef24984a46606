/*
 * Registers a suspend handler on a client in one of four ways chosen by kind. Each way casts the
 * handler to a three-argument function and wraps it with Ba.n0_2, using a different number from 3
 * to 6 per branch. The companion's shared instances cover kinds 0 to 3.
 */
package http.client

import kotlin.coroutines.jvm.internal.SuspendLambda

class PluginPhaseInstaller(val kind: Int) : Ca.a_2 {

    @Suppress("UNCHECKED_CAST")
    override fun a(client: va.c_2, handler: SuspendLambda) {

        when (kind) {
            0 -> client.w.g(
                Na.b_2.j, Ba.n0_2(
                        handler as Function3<Any?, Any?, Any?, Any?>,
                        null,
                        3
                )
            )

            // Each call makes a fresh AfterState key k and passes it to y.f before y.g receives k
            // with the wrapped handler.
            1 -> {
                val k = I5.a_2(7, "AfterState", false)
                client.y.f(Na.b_2.h, k)
                client.y.g(
                    k, Ba.n0_2(
                        handler as Function3<Any?, Any?, Any?, Any?>,
                        null,
                        4
                    )
                )
            }

            2 -> {
                client.y.g(
                    Na.b_2.h, Ba.n0_2(
                        handler as Function3<Any?, Any?, Any?, Any?>,
                        null,
                        5
                    )
                )
            }

            else -> client.x.g(
                La.e_2.n,
                Ba.n0_2(
                        handler as Function3<Any?, Any?, Any?, Any?>,
                        null,
                        6
                )
            )
        }
    }

    companion object {
        val PRE_SEND = PluginPhaseInstaller(0)
        val AFTER_STATE = PluginPhaseInstaller(1)
        val ROUTE = PluginPhaseInstaller(2)
        /**
         * Kind 3 matches none of 0, 1 or 2, so it falls to the last branch and uses x.g.
         */
        val RESPONSE_PHASE = PluginPhaseInstaller(3)
    }
}
