/*
 * Immutable value object pairing a library name with a version, with equality, hashing and a text
 * form over both fields. Only version is rejected when null.
 */
package app.version;

import app.jalrinia.StringBuilderFinisher;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Because a null version fails here, equals and hashCode can call methods on version
        // without checking it.
        if (version == null) {
            throw new NullPointerException("Null version");
        } else {
            this.version = version;
        }
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof LibraryVersion) {
                LibraryVersion libVersion = (LibraryVersion) other;
                if (this.libraryName.equals(libVersion.libraryName) && this.version.equals(libVersion.version)) {
                    return true;
                }
            }

            return false;
        }
    }

    public final int hashCode() {
        // Takes libraryName's hash XOR 1000003, multiplies by 1000003, then XORs version's hash,
        // and int overflow wraps. Example: with both field hashes 0 the result is 1000003², which
        // is 1000006000009, wrapped to -721379959.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return StringBuilderFinisher.finish(this.version, "}", sb);
    }
}
