package com.tt.tosport.model

/**
 * The state of a loaded section; Empty is the state before anything was loaded.
 */
sealed class Resource<T> {
    /**
     * Each use makes a new instance with no data, so test for it by type, not by equality.
     */
    class Empty<T> : Resource<T>()
}
