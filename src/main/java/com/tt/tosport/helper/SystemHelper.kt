/*
 * Collects device and OS build details from android.os.Build into a DeviceInfo.
 */
package com.tt.tosport.helper

import android.os.Build

import com.tt.tosport.model.DeviceInfo

class SystemHelper {
    fun getSystemDetail(): DeviceInfo {
        // Builds a new DeviceInfo on each call from static Build fields; base is always the
        // constant 1.
        return DeviceInfo(
            serial = Build.SERIAL,
            model = Build.MODEL,
            id = Build.ID,
            manufacture = Build.MANUFACTURER,
            brand = Build.BRAND,
            type = Build.TYPE,
            user = Build.USER,
            base = 1,
            incremental = Build.VERSION.INCREMENTAL,
            sdk = Build.VERSION.SDK,
            board = Build.BOARD,
            host = Build.HOST,
            versionCode = Build.VERSION.RELEASE
        )
    }
}
