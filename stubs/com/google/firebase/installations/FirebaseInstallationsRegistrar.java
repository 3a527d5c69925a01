// Stand-in for Firebase Installations (com.google.firebase.installations, not served here): its
// component registrar. No installation ids are fetched; the component made is the registrar itself.
package com.google.firebase.installations;

import components.DependencyContainer;

public class FirebaseInstallationsRegistrar {
    /** Makes the installations component from [container]. */
    public static Object a(DependencyContainer container) {
        return new FirebaseInstallationsRegistrar();
    }
}
