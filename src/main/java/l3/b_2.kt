package l3

import kotlin.jvm.internal.Lambda

class b_2(
    @JvmField val i: d_2,
    @JvmField val j: c_2,
    @JvmField val h: Int,
) : Lambda<Unit>(1), (Throwable) -> Unit {

    // h selects which of the two cancellation handlers this instance runs.
    override fun invoke(p1: Throwable) {
        // Both branches call i.e(null); the non-zero branch clears d_2.g for i first.
        when (h) {
            0 -> i.e(null)
            else -> {
                d_2.g.set(i, null)
                i.e(null)
            }
        }
    }
}
