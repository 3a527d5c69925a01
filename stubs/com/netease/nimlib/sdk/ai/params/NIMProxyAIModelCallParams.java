// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): an AI proxy call.
package com.netease.nimlib.sdk.ai.params;

public class NIMProxyAIModelCallParams {
    private String accountId;
    private String requestId;
    private NIMAIModelCallContent content;
    private java.util.List<NIMAIModelCallMessage> messages;
    private String promptVariables;
    private NIMAIModelConfigParams modelConfigParams;
    private com.netease.nimlib.sdk.ai.config.NIMProxyAICallAntispamConfig antispamConfig;
    private boolean aIStream;

    public String getAccountId() { return accountId; }
    public void setAccountId(String accountId) { this.accountId = accountId; }
    public String getRequestId() { return requestId; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
    public NIMAIModelCallContent getContent() { return content; }
    public void setContent(NIMAIModelCallContent content) { this.content = content; }
    public java.util.List<NIMAIModelCallMessage> getMessages() { return messages; }
    public void setMessages(java.util.List<NIMAIModelCallMessage> messages) { this.messages = messages; }
    public String getPromptVariables() { return promptVariables; }
    public void setPromptVariables(String promptVariables) { this.promptVariables = promptVariables; }
    public NIMAIModelConfigParams getModelConfigParams() { return modelConfigParams; }
    public void setModelConfigParams(NIMAIModelConfigParams modelConfigParams) { this.modelConfigParams = modelConfigParams; }
    public com.netease.nimlib.sdk.ai.config.NIMProxyAICallAntispamConfig getAntispamConfig() { return antispamConfig; }
    public void setAntispamConfig(com.netease.nimlib.sdk.ai.config.NIMProxyAICallAntispamConfig antispamConfig) { this.antispamConfig = antispamConfig; }
    public boolean isAIStream() { return aIStream; }
    public void setAIStream(boolean aIStream) { this.aIStream = aIStream; }
}
