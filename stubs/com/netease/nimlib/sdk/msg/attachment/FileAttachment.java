// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a file kept at a local path; its url is the file's URI (nothing is uploaded).
package com.netease.nimlib.sdk.msg.attachment;

import java.io.File;

public class FileAttachment implements MsgAttachment {
    private final String path;
    private final String fileName;

    public FileAttachment(File file, String fileName) {
        this.path = file == null ? null : file.getAbsolutePath();
        this.fileName = fileName != null ? fileName : file == null ? null : file.getName();
    }

    public String getPath() {
        return path;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return path == null ? null : new File(path).toURI().toString();
    }

    @Override
    public String toJson(boolean send) {
        return "{\"path\":\"" + path + "\",\"name\":\"" + fileName + "\"}";
    }
}
