package app.version;

import java.util.Iterator;
import java.util.Set;

/** The user agent of the SDK and the registrar of the library versions to append to it. */
public final class SdkInfo {
    public final String userAgent;
    public final VersionRegistrar registrar;

    public SdkInfo(String userAgent, VersionRegistrar registrar) {
        this.userAgent = userAgent;
        this.registrar = registrar;
    }

    /** The versions as "name/version", separated by spaces. */
    public static String join(Set<?> versions) {
        StringBuilder sb = new StringBuilder();
        Iterator<?> it = versions.iterator();
        while (it.hasNext()) {
            LibraryVersion version = (LibraryVersion) it.next();
            sb.append(version.libraryName).append('/').append(version.version);
            if (it.hasNext()) sb.append(' ');
        }
        return sb.toString();
    }
}
