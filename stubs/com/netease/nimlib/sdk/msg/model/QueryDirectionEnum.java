// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): which way a history query walks from its anchor.
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
