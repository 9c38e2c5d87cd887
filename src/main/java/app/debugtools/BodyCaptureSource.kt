/*
 * Wraps a response body's source so that each read copies the newly read bytes of a text response
 * into the owning LoggingResponseBody's capture buffer, up to a fixed byte cap, and marks the
 * owner truncated once that cap cuts data off. Reaching end of stream or closing the source makes
 * the owner log the body. A read or close exception is passed to the owner's onFailure at most
 * once before it is rethrown.
 */
package app.debugtools

import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource

class BodyCaptureSource(
    private val owner: LoggingResponseBody,
    source: BufferedSource
) : ForwardingSource(source) {

    override fun read(sink: Buffer, byteCount: Long): Long {
        return try {
            val bytesRead = super.read(sink, byteCount)
            // Copies at most 256000 bytes of a text response into the capture buffer.
            if (bytesRead > 0L && LoggingResponseBody.isTextType(owner.delegate.contentType())) {
                val remaining = 256000L - owner.cachedBytes
                if (remaining <= 0L) {
                    owner.truncated = true
                } else {
                    val toCopy = minOf(bytesRead, remaining)
                    // The bytes from this read sit at the tail of sink, so the offset sink.size -
                    // bytesRead selects only them; e.g. sink held 100 bytes and 50 were read,
                    // giving size 150 and offset 100.
                    sink.copyTo(owner.cacheBuffer, sink.size - bytesRead, toCopy)
                    owner.cachedBytes += toCopy
                    if (toCopy < bytesRead) {
                        owner.truncated = true
                    }
                }
            }
            if (bytesRead == -1L) {
                owner.closedEarly = true
                owner.logBody()
            }
            bytesRead
        } catch (exception: Exception) {
            // compareAndSet lets only the first failure, from either read or close, reach
            // onFailure.
            if (owner.consumed.compareAndSet(false, true)) {
                owner.onFailure(exception)
            }
            throw exception
        }
    }

    override fun close() {
        try {
            super.close()
            owner.logBody()
        } catch (exception: Exception) {
            if (owner.consumed.compareAndSet(false, true)) {
                owner.onFailure(exception)
            }
            throw exception
        }
    }
}
