package app.ui.callbacks

/** The knockout page's stage picker callback (DispatchClickListener kind 0) is StageTabTextUpdater. */
typealias KnockoutStageChosenCallback = StageTabTextUpdater
