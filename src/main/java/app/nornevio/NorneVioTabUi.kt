package app.nornevio

/**
 * Wraps one NorneVioTab; equality and hashing follow the category alone.
 */
data class NorneVioTabUi (
    val category: NorneVioTab
)
