package app.welberen

/** The plans a follow-plan screen shows, with the expert when it is an expert's page. */
internal typealias WelbeRenItem = WelbeRenLiveList
