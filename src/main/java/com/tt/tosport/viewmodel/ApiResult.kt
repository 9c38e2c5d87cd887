package com.tt.tosport.viewmodel

/**
 * Outcome of one repository request of [GlobalBetViewModel]: the parsed data, or the message the
 * client gave for the failure (`handled`).
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()
    /**
     * handled holds the exception's message, or "Unknown error" when it has none.
     */
    data class Error(val handled: String) : ApiResult<Nothing>()
    data object Loading : ApiResult<Nothing>()
}

/** Runs a blocking client call and parses its data part; a thrown failure becomes [ApiResult.Error]. */
internal inline fun <T> apiResultOf(call: () -> T): ApiResult<T> =
    try {
        ApiResult.Success(call())
    } catch (e: Exception) {
        // A cancellation thrown inside call is an Exception too, and also ends up here as an
        // Error.
        ApiResult.Error(e.message ?: "Unknown error")
    }
