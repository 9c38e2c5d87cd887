package com.tt.tosport.response

/**
 * Basketball match data tab payload, kept on the fragment as parsed.
 */
class BallDataResult
