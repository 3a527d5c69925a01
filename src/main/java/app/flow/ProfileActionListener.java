package app.flow;

/** The collector whose suspended emit EmitterContinuation resumes; emit (from Emitter) is the only member called on it. */
public interface ProfileActionListener extends Emitter {
}
