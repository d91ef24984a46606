/*
 * Keeps the set of available networks and sends to the producer whether any remain.
 */
package app.config

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope

class NetworkStateCallback(
    private val connectivityState: ProducerScope<Boolean>
) : ConnectivityManager.NetworkCallback() {

    private val availableNetworks = mutableSetOf<Network>()

    override fun onAvailable(network: Network) {
        availableNetworks.add(network)
        connectivityState.trySend( true )
    }

    override fun onLost(network: Network) {
        availableNetworks.remove(network)
        // When one of two networks is lost, one remains, so this still sends true.
        connectivityState.trySend( availableNetworks.isNotEmpty() )
    }

}
