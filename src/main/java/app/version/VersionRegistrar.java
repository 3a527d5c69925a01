package app.version;

import java.util.HashSet;
import java.util.Set;

/** The library versions registered by the app's components; guarded by the set itself. */
public final class VersionRegistrar {
    public final Set<LibraryVersion> entries = new HashSet<>();

    public void register(LibraryVersion version) {
        synchronized (entries) {
            entries.add(version);
        }
    }
}
