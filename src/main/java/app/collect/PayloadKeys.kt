/*
 * Exposes HomeItemAdapter's two partial-update payload markers under clearer names.
 */
package app.collect

object PayloadKeys {
    val PAYLOAD_MATCH_UPDATE: Any
        get() = HomeItemAdapter.ROLL_PAYLOAD

    val PAYLOAD_EXPANDED_STATE: Any
        get() = HomeItemAdapter.MIDDLE_SKIP_PAYLOAD
}
