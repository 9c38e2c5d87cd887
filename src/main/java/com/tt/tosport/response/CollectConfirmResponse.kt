package com.tt.tosport.response

/**
 * Answer to adding a favourite; only its arrival is observed.
 */
class CollectConfirmResponse
