/*
 * Wraps one of several iteration sources behind a single Sequence. It stores a kind code plus two
 * untyped slots at construction, and iterator() picks the iterator from that code on every call.
 */
package app.filewalk

import java.io.File

public class FileTreeSequence : Sequence<Any?> {
    private val kind: Int
    private var first: Any? = null
    private var second: Any? = null

    public constructor(getNextValue: Function1<*, *>, seed: Function0<*>) {
        kind = 1
        first = seed
        second = getNextValue
    }
    /**
     * A file root always gets kind 0 and bottom-up direction, so its iterator is a FileWalkState.
     */
    constructor(file: File) {
        kind = 0
        first = file
        second = FileWalkDirection.BOTTOM_UP
    }
    public constructor(
        sequence: Sequence<*>,
        transformer: Function1<*, *>,
        i1: Int
    ) {
        kind = i1
        first = sequence
        second = transformer
    }

    override fun iterator(): Iterator<Any?> = when(kind) {
        0 -> FileWalkState(this as FileTreeSequence)
        1 -> a3.i(this as FileTreeSequence)
        2 -> a3.g_2(this as FileTreeSequence)
        else -> a3.r_2(this as FileTreeSequence)
    }
}
