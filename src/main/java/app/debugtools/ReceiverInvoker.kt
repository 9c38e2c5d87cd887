package app.debugtools

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound one-argument function reference as the compiler writes it (arity, receiver, owning
 * class, method name, JVM signature, flags) plus the call-site number R8 added; invoking it calls
 * that method of the owning class on the receiver.
 */
class ReceiverInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val site: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Looked up once, at construction. The JVM signature is not consulted, so among one-parameter
     * overloads the first one declaredMethods lists wins. Inherited methods are not searched. With
     * no match, construction throws NoSuchElementException.
     */
    private val method = owner.declaredMethods.first { it.name == name && it.parameterCount == 1 }
        .apply { isAccessible = true }

    /**
     * Exceptions thrown by the target method arrive wrapped in InvocationTargetException.
     */
    override fun invoke(p1: Any?): Any? = method.invoke(boundReceiver, p1)
}
