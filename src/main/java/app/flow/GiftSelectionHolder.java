package app.flow;

/** The collector whose suspended emit EmitContinuation resumes; emit (from Emitter) is the only member called on it. */
public interface GiftSelectionHolder extends Emitter {
}
