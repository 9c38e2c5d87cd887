package com.tt.tosport.response

/**
 * Team data section (line-up or basketball statistics) of the team detail screen.
 */
class TeamDataResponse
