package app.odds

import app.config.OddsRoutes

/* The odds routes under the names the odds requests use. */

/** `getOdds`: the bookmakers' odds of a market. */
val OddsRoutes.infoPath: String get() = info

/** `exist`: which markets a match has odds for. */
val OddsRoutes.exitPath: String get() = exists

/** `getOddsDetail`: one bookmaker's odds history. */
val OddsRoutes.detailPath: String get() = detail
