/*
 * Builds one string from a lineup result so that two results can be compared as text. It writes
 * both formations, then each starting player's ID, shirt number, position, x, y and events for
 * home and away. For substitutes it writes only the player ID and event count.
 */
package com.tt.tosport.ui.matchdetail

import com.tt.tosport.response.TeamBackup

/**
 * 生成阵容数据的签名字符串
 */
private fun TeamBackup.Result.lineUpSignature(): String {
    val builder = StringBuilder()
    builder.append(this.homeFormation)
        .append('|')
        .append(this.awayFormation)
    builder.append("|home:")
    // Each player entry ends with ';' and its fields are joined with ','. When a player's events
    // are null, `StringBuilder` appends the text "null" for that field.
    this.zdLineUps.forEach { ups ->
        builder.append(ups.playerId).append(',')
            .append(ups.shirtNumber).append(',')
            .append(ups.position).append(',')
            .append(ups.x).append(',')
            .append(ups.y).append(',')
            .append(ups.events?.joinToString(",") { "${it.type}:${it.minute}:${it.inPlayerName}:${it.outPlayerName}" })
            .append(';')
    }
    builder.append("|away:")
    this.kdLineUps.forEach { ups ->
        builder.append(ups.playerId).append(',')
            .append(ups.shirtNumber).append(',')
            .append(ups.position).append(',')
            .append(ups.x).append(',')
            .append(ups.y).append(',')
            .append(ups.events?.joinToString(",") { "${it.type}:${it.minute}:${it.inPlayerName}:${it.outPlayerName}" })
            .append(';')
    }
    builder.append("|homeBack:")
    // For substitutes, only the ID and event count go in. A change in another substitute field, or
    // in the details of an event, leaves the signature the same.
    this.homeBackUps.forEach { ups ->
        builder.append(ups.playerId).append(':')
            .append(ups.events.size).append(';')
    }
    builder.append("|awayBack:")
    this.awayBackUps.forEach { ups ->
        builder.append(ups.playerId).append(':')
            .append(ups.events.size).append(';')
    }
    return builder.toString()
}
