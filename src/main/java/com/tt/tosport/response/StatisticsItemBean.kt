package com.tt.tosport.response

/**
 * One row of a basketball team's statistics list.
 */
class StatisticsItemBean
