package app.context;

/** The scope a flow is collected in. */
public interface ScopeContext {
}
