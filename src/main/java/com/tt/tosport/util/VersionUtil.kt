/*
 * Decides whether a version string from the server is newer than the installed app's versionName
 * by comparing the dot-separated numeric parts in order.
 */
package com.tt.tosport.util

import android.content.Context

object VersionUtil {
    private fun getAppVersion(context: Context): String {
        return try {
            val packageName = context.packageName
            val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
            // "2.0.4" is returned when the version name is null or the package lookup throws.
            packageInfo.versionName ?: "2.0.4"
        } catch (e: Exception) {
            "2.0.4"
        }
    }

    /**
     * 比较两个版本大小：
     * 返回 >0 代表 v1 > v2
     */
    private fun compareVersion(v1: String?, v2: String?): Int {
        // Null or blank on either side counts as equal, so isServerNewer returns false.
        if (v1.isNullOrBlank() || v2.isNullOrBlank()) return 0

        val a = v1.split(".")
        val b = v2.split(".")

        val max = maxOf(a.size, b.size)
        for (i in 0 until max) {
            // Missing or non-numeric parts count as 0. So "2.10" is newer than "2.9" (10-9=1),
            // "2.0" equals "2.0.0", and a part like "4-beta" reads as 0.
            val x = a.getOrNull(i)?.toIntOrNull() ?: 0
            val y = b.getOrNull(i)?.toIntOrNull() ?: 0
            if (x != y) return x - y
        }
        return 0
    }

    private fun isServerNewer(localVersion: String, serverVersion: String): Boolean {
        // The arguments are swapped so that a positive result means the server is ahead. For
        // example, "2.1" against "2.0.4" returns 1, which is true.
        return compareVersion(serverVersion, localVersion) > 0
    }

    fun isServerNewerThanApp(context: Context, serverVersion: String): Boolean {
        val appVersion = getAppVersion(context)
        return isServerNewer(appVersion, serverVersion)
    }

}
