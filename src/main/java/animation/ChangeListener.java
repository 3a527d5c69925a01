package animation;

/** Told when an animated value changes. */
public interface ChangeListener {
    void run();
}
