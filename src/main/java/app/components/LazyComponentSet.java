package app.components;

import java.util.HashSet;
import java.util.Set;

import app.listener.NativeComponent;

/**
 * A set of components filled from providers: while values is null, providers wait in
 * pendingProviders; once the set exists, each new provider's component goes straight into values.
 */
public final class LazyComponentSet {
    public volatile Set<Object> values;
    public final Set<NativeComponent> pendingProviders = new HashSet<>();
}
