package com.tt.tosport.response

/**
 * Answer to removing a favourite; only its arrival is observed.
 */
class CancelCollectConfirmResponse
