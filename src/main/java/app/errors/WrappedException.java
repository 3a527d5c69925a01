/*
 * Unchecked exception that pairs a message with the underlying cause it wraps.
 */
package app.errors;

public final class WrappedException extends RuntimeException {
   private static final long serialVersionUID = -6298857009889503852L;

   public WrappedException(String message, Throwable cause) {
      super(message, cause);
   }
}
