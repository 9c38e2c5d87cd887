/*
 * A plan action that carries only the id of the plan to delete.
 */
package app.welberen

data class DeleteAction(val id: String) : PlanAction {
    override fun toString(): String {
        return "Delete(id=" + id + ")"
    }
}
