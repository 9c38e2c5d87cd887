package network

/** A match screen that follows the connection: told when the network comes and goes. */
interface NetworkStateListener {
    /**
     * false when the connection is lost, true when it returns.
     */
    fun onNetworkStateChanged(isAvailable: Boolean)
}
