// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): an AI user's model settings.
package com.netease.nimlib.sdk.ai.config;

public class NIMAIModelConfig {
    private String model;
    private String prompt;
    private Integer maxTokens;
    private Double topP;
    private Double temperature;
    private java.util.List<String> promptKeys;

    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getPrompt() { return prompt; }
    public void setPrompt(String prompt) { this.prompt = prompt; }
    public Integer getMaxTokens() { return maxTokens; }
    public void setMaxTokens(Integer maxTokens) { this.maxTokens = maxTokens; }
    public Double getTopP() { return topP; }
    public void setTopP(Double topP) { this.topP = topP; }
    public Double getTemperature() { return temperature; }
    public void setTemperature(Double temperature) { this.temperature = temperature; }
    public java.util.List<String> getPromptKeys() { return promptKeys; }
    public void setPromptKeys(java.util.List<String> promptKeys) { this.promptKeys = promptKeys; }
}
