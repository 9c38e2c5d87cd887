package app.model.text

import androidx.annotation.StringRes

/** What the match header's status line shows. */
sealed interface StatusText

/** The kickoff day (today, tomorrow or the date), worked out when shown. */
data object DateStatus : StatusText

/** An empty status line. */
data object EmptyStatus : StatusText

/** Leaves the status line as it is. */
data object NotStartedStatus : StatusText

/** The running match clock as text, e.g. "55'" or "45+2'". */
data class ClockText(val text: String?)

/** The server's status text when there is one, else the given resource, in the given tone. */
fun statusTextOf(status: String?, @StringRes fallback: Int, tone: StatusTone): StatusText =
    Text(status?.let { Literal(it) } ?: ResourceLabel(fallback), tone)
