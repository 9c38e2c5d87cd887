/*
 * A plan action that carries the full updated plan.
 */
package app.welberen

data class UpdateAction(val plan: WelbeRen) : PlanAction {
    override fun toString(): String {
        return "Update(plan=" + plan + ")"
    }
}
