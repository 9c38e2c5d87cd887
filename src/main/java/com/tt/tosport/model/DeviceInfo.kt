/*
 * Holds a mutable record of device identity strings, with base as the only integer field.
 */
package com.tt.tosport.model

data class DeviceInfo(
    var serial: String,
    var model: String,
    var id: String,
    var manufacture: String,
    var brand: String,
    var type: String,
    var user: String,
    var base: Int,
    var incremental: String,
    var sdk: String,
    var board: String,
    var host: String,
    var versionCode: String,
)
