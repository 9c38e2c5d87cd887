/*
 * Yields a directory first and then its immediate entries, one per next() call, ending with null.
 */
package app.filewalk

import java.io.File

internal class TopDownFileWalker(
    private val walker: FileWalkState,
    root: File,
) : FileWalker(root)
{
    private var rootVisited = false
    private var children: Array<File>? = null
    private var childIndex = 0

    // The root directory is returned first, then its children.
    override fun next(): File? = if (!this.rootVisited) {
        this.rootVisited = true
        this.root
    } else if (this.children == null || this.childIndex < this.children!!.size) {
        if (this.children == null) {
            this.children = root.listFiles()
            if (this.children.isNullOrEmpty()) {
                null
            } else {
                this.children!![this.childIndex++]
            }
        } else {
            this.children!![this.childIndex++]
        }
    } else {
        null
    }
}
