package com.tt.tosport.response

/**
 * Team statistics section of the team detail screen.
 */
class TeamStatisticsResponse
