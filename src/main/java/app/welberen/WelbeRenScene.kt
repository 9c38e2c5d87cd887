package app.welberen

/**
 * Where a follow-plan list is shown; [code] is the `scene` the list and stream endpoints take. The
 * marketplace lists every plan as the match list does; the stream scenes of the event parser name
 * the same scenes.
 */
enum class WelbeRenScene(val code: Int) {
    HOME(1),
    MATCH_LIST(2),
    MATCH_DETAIL(3),
    EXPERT_PROFILE(4);

    /** The value the list endpoint takes as the category of plans. */
    fun apiValue(): Int = code

    companion object {
        /**
         * These are aliases, not entries: MARKETPLACE is MATCH_LIST and sends code 2.
         */
        val MARKETPLACE = MATCH_LIST
        val LOCKED_STREAM = HOME
        val JOINED_STREAM = MATCH_DETAIL
        val AUTHOR_PROFILE = EXPERT_PROFILE

        /**
         * Throws NoSuchElementException for any code other than 1 to 4.
         */
        fun of(code: Int): WelbeRenScene = entries.first { it.code == code }
    }
}
