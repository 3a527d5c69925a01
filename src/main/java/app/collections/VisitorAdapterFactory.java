package app.collections;

import android.content.ComponentName;

import java.util.Collections;
import java.util.Set;

/** Shared empty sets of the credential requests. */
public final class VisitorAdapterFactory {
    /** No provider restriction: any credential provider may answer. */
    public static final Set<ComponentName> DEFAULT = Collections.emptySet();

    private VisitorAdapterFactory() {
    }
}
