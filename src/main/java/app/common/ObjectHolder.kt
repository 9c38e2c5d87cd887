package app.common

/**
 * A shared holder whose [value] the kind picks: kind 3 holds the LinkedHashSet of matches whose
 * collect request is in flight (MatchCollectUtils.pendingCollects; callers lock on the holder).
 */
class ObjectHolder(kind: Int) {
    /**
     * Any kind other than 3 holds null, and contains then answers false for every element.
     */
    @JvmField
    var value: Any? = if (kind == 3) LinkedHashSet<Any?>() else null

    /** Whether the held set holds [element] (HotMatchAdapter2 asks it of pendingCollects). */
    operator fun contains(element: Any?): Boolean = (value as? Collection<*>)?.contains(element) == true
}
