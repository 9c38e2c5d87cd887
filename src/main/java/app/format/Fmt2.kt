package app.format

import java.util.Locale

/** Two decimals, e.g. 2.5 as "2.50". */
fun Double.fmt2(): String = String.format(Locale.US, "%.2f", this)
