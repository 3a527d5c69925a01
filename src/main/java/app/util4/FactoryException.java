package app.util4;

/** A measurement service could not be made; wraps the cause. */
public final class FactoryException extends Exception {
    public FactoryException(Throwable cause) {
        super(cause);
    }
}
