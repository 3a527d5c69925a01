// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the kind of a message.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef, text, image, audio, video, location, file, notification, tip, custom
}
