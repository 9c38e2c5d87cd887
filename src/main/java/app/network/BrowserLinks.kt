/*
 * Opens an http or https address in a browser app found through the package manager, returning
 * false instead of throwing when none can be used.
 */
package app.network

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object BrowserLinks {
    fun openInBrowser(context: Context, url: String): Boolean {
        // Blank text and any scheme other than http or https return false before any lookup; the
        // trim happens only after the blank check.
        val targetUri = url.takeIf { it.isNotBlank() }
            ?.let { Uri.parse(it.trim()) }
            ?.takeIf { it.getScheme().equals("http", ignoreCase = true) || it.getScheme().equals(
                "https",
                ignoreCase = true
            ) }
            ?: return false
        // Probe with a plain web address to find which app handles browsing
        val browserProbeIntent = Intent(Intent.ACTION_VIEW, homeUri).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
        }
        val packageManager = context.packageManager
        // The default handler is kept unless it is this app or "android", the system chooser;
        // otherwise the first match that is not this app is used.
        val preferredBrowserPackage = packageManager
            .resolveActivity(browserProbeIntent, PackageManager.MATCH_DEFAULT_ONLY)
            ?.activityInfo
            ?.packageName
            ?.takeIf { it != context.packageName && it != "android" }
            ?: packageManager
                .queryIntentActivities(browserProbeIntent, 0)
                .firstOrNull { it.activityInfo.packageName != context.packageName }
                ?.activityInfo
                ?.packageName

        val browserIntent = Intent(Intent.ACTION_VIEW, targetUri).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            preferredBrowserPackage?.let { setPackage(it) }
            // Needed because context may not be an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Returns false without starting anything when no browser package was found.
        return preferredBrowserPackage != null &&
            try {
                context.startActivity(browserIntent)
                true
            } catch (_: ActivityNotFoundException) {
                false
            } catch (_: SecurityException) {
                false
            }
    }

    val homeUri: Uri = Uri.parse("https://example.com")
}
