package app.session

/** The signed-in user of the support chat: the user id the chat screen reads from the preferences. */
object UserSession {
    /**
     * Volatile, so a write on one thread is seen by readers on others. The value is empty until
     * set.
     */
    @Volatile
    var userId: String = ""
}
