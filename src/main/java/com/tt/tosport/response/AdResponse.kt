package com.tt.tosport.response

/**
 * Holds no state and only groups AdResult under one name.
 */
class AdResponse {
    /**
     * Ad slot attached to a home hot league; nothing reads its fields.
     */
    class AdResult
}
