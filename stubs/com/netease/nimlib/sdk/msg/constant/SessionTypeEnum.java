// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the kind of a conversation.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    None, P2P, Team, System
}
