/*
 * Carries one added plan; applyEvent puts it first unless its id is already listed.
 */
package app.welberen

data class AddPlanAction(val plan: WelbeRen) : PlanAction
