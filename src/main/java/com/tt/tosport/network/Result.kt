package com.tt.tosport.network

/** One request's outcome as a screen reads it: the parsed answer, or the failure's message. */
sealed class Result<out T> {
    data class Sucess<out T>(val data: T) : Result<T>()
    /**
     * Holds only text, so a screen cannot tell failures apart by type.
     */
    data class Error(val message: String) : Result<Nothing>()
}
