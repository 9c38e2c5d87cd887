package com.tt.tosport.response

/**
 * A row of the user's point bet history, the same record as a bet history page holds.
 */
typealias BetOddPointHistory = PointHistoryResponse.ResultX1
