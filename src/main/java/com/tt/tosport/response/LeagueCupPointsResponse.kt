package com.tt.tosport.response

/**
 * Cup standings of a team's league, held by the team detail screen.
 */
class LeagueCupPointsResponse
