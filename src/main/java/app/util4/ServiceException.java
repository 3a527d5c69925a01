package app.util4;

/** The measurement service refused to start. */
public final class ServiceException extends Exception {
    public ServiceException(String message) {
        super(message);
    }
}
