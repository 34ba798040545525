/*
 * Tracks whether any network offers internet. hasInternet checks on demand, while a callback
 * registered at construction sends each available or lost event to listener with the recomputed
 * status. shutdown unregisters that callback.
 */
package network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

class NetworkMonitor(
    private val cm: ConnectivityManager,
    val listener: NetworkStatus.NetworkStatusListener
) : NetworkStatus {
    override fun hasInternet(): Boolean {
        return cm.allNetworks.any {
            val c = cm.getNetworkCapabilities(it)
            // A network whose capabilities come back null counts as offline.
            c?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        }
    }

    // Reports whether any network has internet, counting the changed network [n] as [available].
    private fun notifyNetworkChanged(n: Network, available: Boolean) {
        listener.onStatusChanged(cm.allNetworks.any {
            if (it == n) available else cm.getNetworkCapabilities(it)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: false
        })
    }

    /**
     * Declared before init because property initializers run in order; placed below it,
     * registration would get null.
     */
    private val c= object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = notifyNetworkChanged(network, true)
        override fun onLost(network: Network) = notifyNetworkChanged(network, false)
    }

    init {
        cm.registerNetworkCallback(
            NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
            c
        )
    }

    override fun shutdown() {
        cm.unregisterNetworkCallback(c)
    }
}
