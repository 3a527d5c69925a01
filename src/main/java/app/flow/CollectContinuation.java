/*
 * Resume frame for SlotCollector.collectSlot that keeps the current slot and state label.
 * invokeSuspend saves the result, sets label's sign bit to mark a resume and re-enters collectSlot
 * with a null argument.
 */
package app.flow;

import channels.Slot;
import coroutines.InterceptableContinuation;

public final class CollectContinuation extends InterceptableContinuation {
   public Object result;
   public final SlotCollector owner;
   public Slot slot;
   public int label;

   public CollectContinuation(SlotCollector owner, InterceptableContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.label |= Integer.MIN_VALUE;
      return this.owner.collectSlot(null, this);
   }
}
