package disposal;

import java.util.concurrent.atomic.AtomicReference;

import disposable.Disposable;

/**
 * Works on a field holding a Disposable: DISPOSED marks the field as let go, after which any
 * Disposable put into it is disposed at once.
 */
public enum DisposableHelper implements Disposable {
    DISPOSED;

    public static boolean isDisposed(Disposable d) {
        return d == DISPOSED;
    }

    /** Puts d into the field unless it is disposed (then d is disposed); the old one stays live. */
    public static boolean replace(AtomicReference<Disposable> field, Disposable d) {
        for (;;) {
            Disposable current = field.get();
            if (current == DISPOSED) {
                if (d != null) d.dispose();
                return false;
            }
            if (field.compareAndSet(current, d)) return true;
        }
    }

    /** Puts d into the field unless it is disposed (then d is disposed), disposing the old one. */
    public static boolean set(AtomicReference<Disposable> field, Disposable d) {
        for (;;) {
            Disposable current = field.get();
            if (current == DISPOSED) {
                if (d != null) d.dispose();
                return false;
            }
            if (field.compareAndSet(current, d)) {
                if (current != null) current.dispose();
                return true;
            }
        }
    }

    /** Sets d once: if the field already holds one, d is disposed and false returned. */
    public static boolean setOnce(AtomicReference<Disposable> field, Disposable d) {
        if (d == null) throw new NullPointerException("d is null");
        if (!field.compareAndSet(null, d)) {
            d.dispose();
            return false;
        }
        return true;
    }

    /** Marks the field DISPOSED and disposes what it held; false if it was already disposed. */
    public static boolean dispose(AtomicReference<Disposable> field) {
        Disposable current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) current.dispose();
                return true;
            }
        }
        return false;
    }

    @Override
    public void dispose() {
        // the DISPOSED marker itself holds nothing
    }

    public boolean isDisposed() {
        return true;
    }
}
