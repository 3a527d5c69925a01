/*
 * Resume frame for ProfileActionListener.emit that keeps emitter, value and label across
 * suspensions. On resume it saves the result, sets label's sign bit and calls emit again with a
 * null value, leaving the frame to restore state.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import coroutines.InterceptableContinuation;

public final class EmitterContinuation extends InterceptableContinuation {
   public Object result;
   public ProfileActionListener emitter;
   public final ProfileActionListener owner;
   public Object value;
   public int label;

   public EmitterContinuation(ProfileActionListener owner, Continuation completion) {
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
