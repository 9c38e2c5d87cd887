package com.tt.tosport.response

/**
 * One fixture or result card of a team's schedule.
 */
class MatchCardData
