/*
 * Groups four JSON strings, one per field, as a single value.
 */
package app.viewmodel.flow

data class HomeInitApiJson(
    val carousel: String,
    val hot: String,
    val recommend: String,
    val roll: String,
)
