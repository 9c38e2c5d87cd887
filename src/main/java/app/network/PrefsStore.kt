package app.network

/** The Application class's name for the `sport_review` preferences store. */
typealias PrefsStore = ReviewStore
