// Stand-in for Firebase's data transport (com.google.firebase.datatransport, not served here): its
// component registrar. No events are sent; the component made is the registrar itself.
package com.google.firebase.datatransport;

import components.DependencyContainer;

public class TransportRegistrar {
    /** Makes the transport component from [container]. */
    public static Object a(DependencyContainer container) {
        return new TransportRegistrar();
    }
}
