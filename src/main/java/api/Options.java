package api;

/** The options an API is created with; implementations compare by value. */
public interface Options {
}
