package app.welberen

/** A follow-plan answer with an error [code] (401, 501, 700 and 701 mean the login is no longer valid). */
class ApiException(val code: Int, message: String? = null) : Exception(message ?: "code $code")

/** The expert profile's name for [ApiException]. */
typealias YYApiException = ApiException
