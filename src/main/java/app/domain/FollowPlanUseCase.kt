package app.domain

/** The view model's name for the follow-plan repository. */
typealias FollowPlanUseCase = plans.FollowPlanRepository
