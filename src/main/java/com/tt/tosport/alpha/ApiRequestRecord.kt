/*
 * Holds one logged HTTP request and, once answered, its response or error; the defaults leave the
 * response fields null and the status IN_FLIGHT.
 */
package com.tt.tosport.alpha

import app.debugtools.RequestStatus

data class ApiRequestRecord(
    val id: Long,
    val method: String,
    val url: String,
    val path: String,
    val requestTimeMs: Long,
    val responseTimeMs: Long? = null,
    val durationMs: Long = 0,
    val httpCode: Int? = null,
    val status: RequestStatus = RequestStatus.IN_FLIGHT,
    val errorMessage: String? = null,
    val requestContentType: String? = null,
    val requestBody: String? = null,
    val responseContentType: String? = null,
    val responseBody: String? = null,
) {
    /**
     * True for every status but IN_FLIGHT.
     */
    val isFinished: Boolean get() = status != RequestStatus.IN_FLIGHT
}
