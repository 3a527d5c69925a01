package channels;

/** The elements a producer sends to its collector, in order. */
public interface Channel extends Iterable<Object> {
}
