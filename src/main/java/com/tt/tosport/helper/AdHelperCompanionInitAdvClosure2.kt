package com.tt.tosport.helper

/**
 * Shared no-op callback, used where a caller needs a function value but has nothing to run.
 */
internal object AdHelperCompanionInitAdvClosure2 : () -> Unit {
    // Intentionally does nothing
    override fun invoke() {
    }

}
