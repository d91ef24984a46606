/*
 * Works like collectFlow, but passes 1 and 12 to the collectors instead of 0 and 11.
 */
package app.config

import app.sync2.ForwardingCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun <T> CoroutineScope.collectOtherFlow(target: MutableStateFlow<T?>) {
  UserCashOutEntity.dataStore().data.collect(ForwardingCollector(RemoteConfigCollector<T?>(target, 1), 12))
}
