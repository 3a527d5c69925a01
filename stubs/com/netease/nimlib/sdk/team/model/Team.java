// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a group (team).
package com.netease.nimlib.sdk.team.model;

public interface Team {
    String getId();

    String getName();
}
