package app.transport

import app.encoder.EncoderOptions

/**
 * The event transport's HTTP settings: how long to wait for the server's reply (ms) and the
 * encoder that writes request bodies as JSON.
 */
class TransportConfig(@JvmField val readTimeout: Int, @JvmField val encoder: Encoder) {
    /** Writes request bodies with [options]. */
    class Encoder(@JvmField val options: EncoderOptions)
}
