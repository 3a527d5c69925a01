// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a link-server node; whether the network was reachable when it was last checked.
package com.netease.nimlib.push.net.lbs;

public class LbsNode {
    public boolean networkAvailable;
}
