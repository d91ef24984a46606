/*
 * Suspends while collecting the DataStore's data flow and forwards values through
 * RemoteConfigCollector into target.
 */
package app.config

import app.sync2.ForwardingCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun <T> CoroutineScope.collectFlow(target: MutableStateFlow<T?>) {
  UserCashOutEntity.dataStore().data.collect(ForwardingCollector(RemoteConfigCollector<T?>(target, 0), 11))
}
