package app.network2

import android.net.ConnectivityManager
import android.net.Network

class NetworkStateCallback(val liveState: NetworkLiveData) : ConnectivityManager.NetworkCallback() {
    // Matching networks now up; NetworkLiveData clears it when it unregisters this callback.
    val networks = HashSet<Network>()

    override fun onAvailable(network: Network) {
        synchronized(networks) { networks.add(network) }
        // postValue is used because these callbacks can arrive off the main thread.
        liveState.postValue(true)
    }

    override fun onLost(network: Network) {
        // False only when no other matching network is still up.
        liveState.postValue(synchronized(networks) { networks.remove(network); networks.isNotEmpty() })
    }
}
