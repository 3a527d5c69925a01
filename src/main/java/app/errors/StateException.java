/*
 * IllegalStateException that carries only a message, with a fixed serialVersionUID.
 */
package app.errors;

public final class StateException extends IllegalStateException {
   private static final long serialVersionUID = 1644750035281290266L;

   public StateException(String message) {
      super(message);
   }
}
