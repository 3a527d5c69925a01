/*
 * RuntimeException that skips stack capture, which makes construction cheap when only the message
 * matters.
 */
package app.errors;

public final class StacklessException extends RuntimeException {
   private static final long serialVersionUID = 3875212506787802066L;

   public StacklessException(String message) {
      super(message);
   }

   @Override
   public final synchronized Throwable fillInStackTrace() {
      return this;
   }
}
