/*
 * Wraps another body, passing on its type, length and bytes, but marked one-shot so OkHttp won't
 * re-send it.
 */
package app.network

import okhttp3.RequestBody
import okio.BufferedSink

class OneShotRequestBody(val delegate: RequestBody) : RequestBody() {
    override fun contentType() = delegate.contentType()

    override fun contentLength() = delegate.contentLength()

    override fun isOneShot() = true

    override fun writeTo(sink: BufferedSink) {
        delegate.writeTo(sink)
    }
}
