package app.common

/**
 * A shared holder whose [value] the kind picks: kind 3 holds the LinkedHashSet of matches whose
 * collect request is in flight (MatchCollectUtils.pendingCollects; callers lock on the holder).
 */
class ObjectHolder(kind: Int) {
    @JvmField
    var value: Any? = if (kind == 3) LinkedHashSet<Any?>() else null
}
