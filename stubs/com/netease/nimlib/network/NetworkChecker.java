// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a network check; keeps the last result it was told.
package com.netease.nimlib.network;

public class NetworkChecker {
    /** The last result, or null before the first check ends. */
    public Boolean lastResult;

    public static void onResult(NetworkChecker checker, boolean available) {
        checker.lastResult = available;
    }
}
