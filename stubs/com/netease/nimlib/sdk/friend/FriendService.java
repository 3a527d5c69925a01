// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the friend list; NIMClient's stand-in keeps it
// in memory (empty until friends are added).
package com.netease.nimlib.sdk.friend;

public interface FriendService {
    boolean isMyFriend(String account);

    /** Whether the account is on the user's black list (NIMClient.blackList in the stand-in). */
    default boolean isInBlackList(String account) {
        return com.netease.nimlib.sdk.NIMClient.blackList.contains(account);
    }
}
