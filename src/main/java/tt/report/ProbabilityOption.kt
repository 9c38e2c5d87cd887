/*
 * Immutable holder of an option's title and its Float percentage.
 */
package tt.report

data class ProbabilityOption(
    val title: String,
    val percentage: Float
)
