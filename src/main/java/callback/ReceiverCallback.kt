package callback

/**
 * What the activity that registers a [com.tt.tosport.service.MatchResultReceiver] hands it: where a
 * message for the user goes (BaseActivity shows it as its toast).
 */
fun interface ReceiverCallback {
    /**
     * Gets the message text as is; the implementation decides how it is shown.
     */
    fun onMessage(content: String)
}
