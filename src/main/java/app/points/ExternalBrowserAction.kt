/*
 * Marker value holding a url, printed as ExternalBrowser(url=...).
 */
package app.points

data class ExternalBrowserAction(val url: String) : Marker {
    override fun toString(): String = "ExternalBrowser(url=$url)"
}
