package capture

/** Zero-shutter-lag capture: keeps the newest camera frames in [ringBuffer]. */
class ZslControl {
    @JvmField
    val ringBuffer = RingBuffer(3)

    /** The newest [capacity] frames; enqueuing one more drops the oldest. */
    class RingBuffer(private val capacity: Int) {
        private val frames = ArrayDeque<Any>()

        @Synchronized
        fun enqueue(frame: Any) {
            if (frames.size == capacity) frames.removeFirst()
            frames.addLast(frame)
        }

        @Synchronized
        fun dequeue(): Any? = frames.removeFirstOrNull()
    }
}
