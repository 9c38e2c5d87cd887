package app.viewmodel.flow

/** How much of the home list a [LoadedState] changes: everything, or only the live (roll) rows. */
enum class ContentUpdateType { Full, RollOnly }
