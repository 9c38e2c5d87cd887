/*
 * Display states for a match, from not started to finished or error.
 */
package com.tt.tosport.view

enum class MatchUiType {
    UN_START,
    START_ERROR,//赛事正常开始了，但还没有直播
    GOING,//赛事开始了，正在直播中
    FINISHED,
    ERROR
}
