package league.standings

/**
 * A standings drop-down: the choices it lists and the listener told which one was picked
 * (ActionClickListener mode 3 hands a row tap to it).
 */
interface StandingsSelector {
    val items: List<String>
    val listener: Listener

    /**
     * Told the picked choice's position and text.
     */
    fun interface Listener {
        fun onItemSelected(position: Int, item: String)
    }
}
