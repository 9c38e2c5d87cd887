package app.factory

/**
 * The private constructor prevents outside instantiation.
 */
class OwnerFactory private constructor() {

    /** Creates a handle for the given owner. */
    fun create(owner: Owner): OwnerHandle = OwnerHandle(owner)
}
