package com.tt.tosport.response

/**
 * Namespace only. Result has no fields, so parsing it keeps no server data.
 */
class LeaguesPeopleResponse {
    /**
     * One league entry of a team's line-up or player list.
     */
    class Result
}
