// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): hands the result of a link-server network check to its node.
package com.netease.nimlib.push;

import com.netease.nimlib.push.net.lbs.LbsNode;

public final class PushDispatcher {
    private PushDispatcher() {
    }

    public static void onLbsNetworkCheck(LbsNode node, boolean available) {
        node.networkAvailable = available;
    }
}
