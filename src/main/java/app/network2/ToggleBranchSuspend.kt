/*
 * Runs ifTrue for each true value and ifFalse for each false value.
 */
package app.network2

class ToggleBranchSuspend(
    val ifTrue: () -> Unit,
    val ifFalse: () -> Unit
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(flag: Boolean) {
        if (flag) ifTrue() else ifFalse()
    }
}
