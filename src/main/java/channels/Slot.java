package channels;

/** A subscriber's place in a shared flow. */
public interface Slot {
}
