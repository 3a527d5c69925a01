/*
 * Suspension frame for TargetView.collect that keeps channel, emitter, value and label between
 * suspensions. On resume it stores the result, sets label's sign bit and re-enters collect with a
 * null emitter, so the frame supplies the state.
 */
package app.flow;

import coroutines.InterceptableContinuation;
import views.TargetView;

public final class ChannelContinuation extends InterceptableContinuation {
   public TargetView channel;
   public final TargetView owner;
   public Object value;
   public Emitter emitter;
   public int label;

   public ChannelContinuation(TargetView owner, InterceptableContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.value = value;
      this.label |= Integer.MIN_VALUE;
      return this.owner.collect((Emitter)null, this);
   }
}
