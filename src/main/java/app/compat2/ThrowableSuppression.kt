package app.compat2

import java.lang.reflect.Method

/**
 * Resolves Throwable.addSuppressed reflectively once, at class init, so callers can run where that
 * method is absent.
 */
internal object ThrowableSuppression {

    /**
     * Null when no public addSuppressed(Throwable) exists on Throwable; callers must check before
     * invoking.
     */
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods
        addSuppressedMethod = methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.size == 1 && it.parameterTypes[0] == Throwable::class.java
        }
        // getSuppressed is looked up as well, but the result is not kept
        methods.firstOrNull { it.name == "getSuppressed" }
    }
}
