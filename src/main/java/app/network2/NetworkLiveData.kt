/*
 * Publishes whether an internet-capable network is available: while it has observers, it keeps a
 * callback registered that posts updates, and it seeds the value from the currently active
 * network.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import androidx.lifecycle.LiveData

import com.tt.tosport.ui.BaseActivity

class NetworkLiveData(activity: BaseActivity) : LiveData<Boolean>() {
    val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkCallback = NetworkStateCallback(this)

    public override fun onActive() {
        super.onActive()
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
            
        connectivityManager.registerNetworkCallback(request, networkCallback)
        
        // With no active network, false is posted.
        val activeNetwork = connectivityManager.activeNetworkInfo
        val isConnected = activeNetwork?.isConnected ?: false
        postValue(isConnected)
    }

    /**
     * Widened to public so that NetworkStateCallback can post into this LiveData.
     */
    public override fun postValue(value: Boolean?) {
        super.postValue(value)
    }

    public override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
        // Clears the tracked networks under the lock the callback uses, so that the next onActive
        // starts from an empty set.
        synchronized(networkCallback.networks) { networkCallback.networks.clear() }
    }
}
