package app.viewmodel.flow

/**
 * ViewModelAction holding a match list, shaped like Recommend but a distinct type.
 */
data class Roll(val matches: List<Any>) : ViewModelAction()
