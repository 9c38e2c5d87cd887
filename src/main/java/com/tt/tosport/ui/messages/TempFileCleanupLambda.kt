/*
 * Invoked with a Throwable it ignores, it deletes the optional single file, whatever the shared
 * reference still holds, and each prepared image's file.
 */
package com.tt.tosport.ui.messages

import java.io.File
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * Deletes the temporary image files created while preparing a send.
 */
class TempFileCleanupLambda(
    private val file: File?,
    private val reference: AtomicReference<File?>,
    private val files: ArrayList<PreparedCustomerImage>,
) : (Throwable?) -> Unit {

    override fun invoke(@Suppress("UNUSED_PARAMETER") cause: Throwable?) {
        file?.let(ImageCompressor::deleteTempFile)
        // getAndSet(null) empties the shared reference, so its file cannot be fetched again from
        // there.
        reference.getAndSet(null)?.let(ImageCompressor::deleteTempFile)
        files.forEach { ImageCompressor.deleteTempFile(it.file) }
    }
}
