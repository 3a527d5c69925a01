// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): told the result of a network check.
package com.netease.nimlib.network;

public interface NetworkCheckListener {
    void onNetworkCheckResult(boolean available);
}
