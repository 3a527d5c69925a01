// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): the model settings of one AI
// proxy call.
package com.netease.nimlib.sdk.ai.params;

public class NIMAIModelConfigParams {
    private String prompt;
    private Integer maxTokens;
    private Double topP;
    private Double temperature;

    public String getPrompt() { return prompt; }
    public void setPrompt(String prompt) { this.prompt = prompt; }
    public Integer getMaxTokens() { return maxTokens; }
    public void setMaxTokens(Integer maxTokens) { this.maxTokens = maxTokens; }
    public Double getTopP() { return topP; }
    public void setTopP(Double topP) { this.topP = topP; }
    public Double getTemperature() { return temperature; }
    public void setTemperature(Double temperature) { this.temperature = temperature; }
}
