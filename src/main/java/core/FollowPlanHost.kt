package core

/** What the follow-plan stream's listener needs of its owner: the parser of the events. */
interface FollowPlanHost {
    /**
     * Typed as Any; this interface sets no type for the parser.
     */
    val parser: Any
}
