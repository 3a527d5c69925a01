// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a request to delete a
// message on this account's side only, with its extension text.
package com.netease.nimlib.sdk.msg.model;

public class MsgDeleteSelfOption {
    private final IMMessage message;
    private final String ext;

    public MsgDeleteSelfOption(IMMessage message, String ext) {
        this.message = message;
        this.ext = ext;
    }

    public IMMessage getMessage() {
        return message;
    }

    public String getExt() {
        return ext;
    }
}
