package splash

import app.points.Marker

/** The splash's target when it was not opened by a link: the default screen. */
object NoDeepLink : Marker
