/*
 * Reports internet connectivity as LiveData: while observed, a ConnectivityManager callback keeps
 * a set of networks with the internet capability and posts whether any remain; activation also
 * posts the current state.
 */
package com.tt.tosport.handler

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import java.util.Collections

class NetworkStatusHandler(context: Context) : LiveData<Boolean>() {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Changed by the callbacks and onInactive; updates hold its lock together with the post.
     */
    private val availableNetworks = Collections.synchronizedSet(HashSet<Network>())

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            synchronized(availableNetworks) {
                availableNetworks.add(network)
                postValue(true)
            }
        }

        override fun onLost(network: Network) {
            // Posts false only when no other matching network is still up.
            synchronized(availableNetworks) {
                availableNetworks.remove(network)
                // Example: with two networks up, losing one leaves one, so true is posted; losing
                // the second posts false.
                postValue(availableNetworks.isNotEmpty())
            }
        }
    }

    override fun onActive() {
        super.onActive()
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

        // Kiểm tra trạng thái hiện tại khi observer được móc vào
        val isConnected = connectivityManager.activeNetworkInfo?.isConnected == true
        postValue(isConnected)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
        // Cleared so networks seen before unregistering don't count after the next onActive.
        availableNetworks.clear()
    }
}
