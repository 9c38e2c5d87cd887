package app.points

/**
 * The screen the splash opens once start-up is done: onboarding for a new guest, the main screen
 * otherwise; PENDING opens nothing.
 */
enum class LaunchMode {
    WELCOME,
    HOME,
    /**
     * Start-up has not decided yet; no screen is opened for this value.
     */
    PENDING
}
