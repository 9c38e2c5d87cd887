package util

import app.network.TimeFormatter

/** A time in epoch milliseconds as "MM-dd HH:mm"; any other text is shown as it is. */
fun String?.toFormattedTime(): String =
    this?.trim()?.toLongOrNull()?.let { TimeFormatter.formatDateTime(it) } ?: this.orEmpty()
