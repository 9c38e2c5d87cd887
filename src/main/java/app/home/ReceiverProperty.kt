package app.home

import app.home.match.MatchState
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KCallable

// Bound property reference; kind 0 reads a match state's value, any other kind the receiver's simple class name.
class ReceiverProperty(
    flags: Int,
    private val kind: Int,
    owner: Class<*>,
    receiver: Any?,
    name: String,
    signature: String,
) : PropertyReference0(receiver, owner, name, signature, flags) {
    /**
     * Reflection resolves the reference lazily from owner, name and signature.
     */
    override fun computeReflected(): KCallable<*> = Reflection.property0(this)

    /**
     * A kind other than 0 gives the receiver's simple class name; a null receiver throws on the
     * cast for every kind.
     */
    override fun get(): Any? = when (kind) {
        0 -> (receiver as MatchState).value
        else -> {
            (receiver as Any).javaClass.simpleName
        }
    }

    override fun invoke(): Any? {
        return get()
    }
}
