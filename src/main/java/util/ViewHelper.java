package util;

/** Error checks for the app's callback chains. */
public final class ViewHelper {
    private ViewHelper() {
    }

    /** Rethrows errors that must not be swallowed: VM errors and linkage errors. */
    public static void throwIfFatal(Throwable error) {
        if (error instanceof VirtualMachineError) {
            throw (VirtualMachineError) error;
        }
        if (error instanceof LinkageError) {
            throw (LinkageError) error;
        }
    }
}
