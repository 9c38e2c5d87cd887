/*
 * A reusable no-op callback; DEFAULT and ALTERNATE are two separate instances used as default
 * arguments.
 */
package ad

import kotlin.jvm.internal.Lambda

class EmptyAction(arity: Int = 0): Lambda<Unit>(arity), () -> Unit {
    override fun invoke() {}
    companion object {
        @JvmStatic
        val DEFAULT = EmptyAction()
        @JvmStatic
        val ALTERNATE = EmptyAction()
    }
}
