/*
 * Resume frame for GiftSelectionHolder.emit that holds the emitter and label across suspensions.
 * invokeSuspend records the result, sets label's sign bit and re-enters emit with a null value,
 * because the saved frame carries the state.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import coroutines.InterceptableContinuation;

public final class EmitContinuation extends InterceptableContinuation {
   public Object result;
   public GiftSelectionHolder emitter;
   public final GiftSelectionHolder owner;
   public int label;

   public EmitContinuation(GiftSelectionHolder owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.owner.emit((Object)null, this);
   }
}
