package app.welberen

/**
 * Carries a whole plan to add, not only an id.
 */
data class Add(val plan: WelbeRen) : PlanAction
