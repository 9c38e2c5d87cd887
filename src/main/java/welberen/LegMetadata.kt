package welberen

import app.welberen.WelbeRenLeg
import app.welberen.buildDateTimeParts

/** The small print of a plan leg: its match time and competition, where known. */
fun WelbeRenLeg.metadataItems(): List<String> = buildDateTimeParts(this)
