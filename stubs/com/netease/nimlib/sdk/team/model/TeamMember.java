// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a member of a team.
package com.netease.nimlib.sdk.team.model;

public interface TeamMember {
    String getTid();

    String getAccount();
}
