package app.welberen

/** The gateway refused to follow a plan; [message] says why (e.g. too few points). */
class WelbeRenBetException(message: String?) : Exception(message)
