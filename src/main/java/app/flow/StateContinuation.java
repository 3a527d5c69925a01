/*
 * Resume frame for StateCollector.collect that holds the MutableState and label between
 * suspensions. invokeSuspend saves the incoming value in resultValue and re-enters collect with a
 * null emitter, relying on this frame for state.
 */
package app.flow;

import coroutines.InterceptableContinuation;
import state.MutableState;

public final class StateContinuation extends InterceptableContinuation {
   public MutableState result;
   public final StateCollector owner;
   public Object resultValue;
   public int label;

   public StateContinuation(StateCollector owner, InterceptableContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.resultValue = value;
      // high bit flags a resumed call
      this.label |= Integer.MIN_VALUE;
      return this.owner.collect((Emitter)null, this);
   }
}
