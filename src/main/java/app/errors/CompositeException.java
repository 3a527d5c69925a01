package app.errors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Several errors that happened together; the first is the cause, the others are suppressed. */
public final class CompositeException extends RuntimeException {
    private final List<Throwable> exceptions;

    public CompositeException(Throwable... errors) {
        super(errors.length + " exceptions occurred.", errors.length > 0 ? errors[0] : null);
        List<Throwable> list = new ArrayList<>();
        for (Throwable error : errors) {
            if (error == null) error = new NullPointerException("Throwable was null!");
            list.add(error);
            if (list.size() > 1) addSuppressed(error);
        }
        this.exceptions = Collections.unmodifiableList(list);
    }

    public List<Throwable> getExceptions() {
        return exceptions;
    }
}
