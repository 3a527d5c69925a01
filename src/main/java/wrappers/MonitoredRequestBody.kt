package wrappers

import app.transfer.TransferMonitor
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/** [body] written through a counter that tells [monitor] of each chunk sent and the total length. */
class MonitoredRequestBody(private val body: RequestBody, private val monitor: TransferMonitor) : RequestBody() {
    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val total = contentLength()
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                monitor.onBytesTransferred(byteCount, total)
            }
        }.buffer()
        body.writeTo(counting)
        counting.flush()
    }
}
