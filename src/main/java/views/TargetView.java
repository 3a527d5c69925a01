package views;

import app.flow.Emitter;
import kotlin.coroutines.Continuation;

/** A flow whose values can be collected into an emitter (suspending: the continuation is last). */
public interface TargetView {
    Object collect(Emitter emitter, Continuation continuation);
}
