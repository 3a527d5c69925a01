package disposable;

/** A resource or task that can be let go. */
public interface Disposable {
    void dispose();
}
