/*
 * One shared, reassignable string, set from EmptyList.getDefault() when the class loads.
 */
package app.network;

import app.handler.EmptyList;

public abstract class NetworkDefaults {

    public static String defaultValue = EmptyList.getDefault();
}
