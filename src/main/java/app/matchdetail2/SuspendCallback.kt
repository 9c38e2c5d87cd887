package app.matchdetail2

/** A piece of match-detail work that runs in a coroutine the caller launches. */
interface SuspendCallback {
    /**
     * This must be called from a coroutine. It returns no value, so results must go through shared
     * state.
     */
    suspend fun run()
}
