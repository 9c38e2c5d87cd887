package chat.adapter

/**
 * A chat list whose outgoing rows resend by their local message id (OddsClickListener2 kind 2).
 */
interface PrepareSuccessResult {
    /**
     * Null when the list offers no resend. The argument is the local message id.
     */
    val onResendClick: ((String) -> Unit)?
}
