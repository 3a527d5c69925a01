package channels;

/** The elements a producer holds for its collector. */
public interface Buffer {
}
