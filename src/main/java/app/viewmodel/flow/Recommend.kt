package app.viewmodel.flow

/**
 * ViewModelAction that carries a list of matches; equality compares the list.
 */
data class Recommend(val matches: List<Any>) : ViewModelAction()
