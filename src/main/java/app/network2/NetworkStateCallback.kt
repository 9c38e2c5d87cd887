package app.network2

import android.net.ConnectivityManager
import android.net.Network

class NetworkStateCallback(val liveState: NetworkLiveData) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        // postValue is used because these callbacks can arrive off the main thread.
        liveState.postValue(true)
    }

    override fun onLost(network: Network) {
        liveState.postValue(false)
    }
}
