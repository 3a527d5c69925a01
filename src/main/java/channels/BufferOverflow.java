package channels;

/** What a full buffer does with a new element. */
public enum BufferOverflow {
    /** The sender waits for room. */
    SUSPEND,
    /** The oldest element is dropped. */
    DROP_OLDEST,
    /** The new element is dropped. */
    DROP_LATEST
}
