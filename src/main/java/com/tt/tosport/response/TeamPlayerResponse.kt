package com.tt.tosport.response

/**
 * Player list section of the team detail screen.
 */
class TeamPlayerResponse
