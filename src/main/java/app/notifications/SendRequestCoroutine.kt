/*
 * Coroutine body that asks the cache for a flow built from the args pair and the route's id, then
 * collects it through a MessageRouteCollector of mode 1.
 */
package app.notifications

import app.sync2.CacheHolder
import kotlinx.coroutines.CoroutineScope

internal class SendRequestCoroutine(
    private val pair: MessageRoute,
    private val args: Pair<*, *>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val factory = CacheHolder.getCache()
        // toShort keeps only the low 16 bits, so a first value of 70000 arrives as 4464.
        val t = (args.first as Number).toShort()
        val tidi = (args.second as Number).toLong()
        val uid = pair.id
        val rsp = factory.createFlow(tidi, t, uid)
        pair.collectFlow(rsp, MessageRouteCollector(pair, 1))
    }
}
