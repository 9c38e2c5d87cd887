/*
 * Guards child loading on a `LeagueTeamManager`: each function returns true only when it changes
 * `isLoadingChildren`, and loading never starts once children exist.
 */
@file:JvmName("LeagueTeamManagerKt")

package com.tt.tosport.data

fun LeagueTeamManager.startInitialChildLoading(): Boolean {
    if (isLoadingChildren || subList.isNotEmpty()) return false
    isLoadingChildren = true
    return true
}

fun LeagueTeamManager.stopChildLoading(): Boolean {
    if (!isLoadingChildren) return false
    isLoadingChildren = false
    return true
}
