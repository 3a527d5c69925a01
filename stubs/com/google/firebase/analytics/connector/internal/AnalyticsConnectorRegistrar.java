// Stand-in for Firebase Analytics' connector registrar (com.google.firebase, not served here): the
// component it registers is an analytics connector; no measurement service runs here, so the
// connector sends nothing.
package com.google.firebase.analytics.connector.internal;

public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {
    }

    /** Makes the analytics connector component from its container. */
    public static Object _lambda$getComponents$0(Object container) {
        return new Connector();
    }

    /** The analytics connector: no measurement service runs here, so nothing goes through it. */
    public static final class Connector {
    }
}
