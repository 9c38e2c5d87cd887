package selvanor.base

/** This text as a number, or null when it is none (e.g. "10.0" gives 10.0). */
fun String.parseDoubleOrNull(): Double? = toDoubleOrNull()
