package app.network

/** The home live-match stream under the name the view models use. */
typealias MatchSseClient = LiveStreamManager
