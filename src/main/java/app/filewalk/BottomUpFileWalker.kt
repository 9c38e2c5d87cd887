/*
 * Yields a directory's immediate entries before the directory itself, one per next() call, with
 * null marking the end.
 */
package app.filewalk

import java.io.File

internal class BottomUpFileWalker(
    private val walker: FileWalkState,
    root: File,
) : FileWalker(root)
{
    private var rootVisited = false
    private var children: Array<File>? = null
    private var childIndex = 0
    private var listFailed = false

    // Children are returned first, the root directory itself last.
    override fun next(): File? {
        // Listing happens once, on the first call; listFailed stops a null listing from being
        // retried, so an unreadable or non-directory root yields only itself.
        if (!this.listFailed && this.children == null) {
            this.children = root.listFiles()
            if (this.children == null) {
                this.listFailed = true
            }
        }
        return if (this.children != null && this.childIndex < this.children!!.size) {
            this.children!![this.childIndex++]
        } else if (!this.rootVisited) {
            this.rootVisited = true
            this.root
        } else {
            null
        }
    }
}
