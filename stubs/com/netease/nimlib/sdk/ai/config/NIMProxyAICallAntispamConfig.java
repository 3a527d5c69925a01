// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the content check of an AI
// proxy call.
package com.netease.nimlib.sdk.ai.config;

public class NIMProxyAICallAntispamConfig {
    private String antispamBusinessId;
    private boolean antispamEnabled;

    public NIMProxyAICallAntispamConfig() {}

    public NIMProxyAICallAntispamConfig(String antispamBusinessId, boolean antispamEnabled) {
        this.antispamBusinessId = antispamBusinessId;
        this.antispamEnabled = antispamEnabled;
    }

    public String getAntispamBusinessId() { return antispamBusinessId; }
    public void setAntispamBusinessId(String antispamBusinessId) { this.antispamBusinessId = antispamBusinessId; }
    public boolean isAntispamEnabled() { return antispamEnabled; }
    public void setAntispamEnabled(boolean antispamEnabled) { this.antispamEnabled = antispamEnabled; }
}
