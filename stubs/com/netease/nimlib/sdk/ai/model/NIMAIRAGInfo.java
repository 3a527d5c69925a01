// Stand-in for the NetEase IM SDK (com.netease.nimlib, not served here): a source an AI answer cites.
package com.netease.nimlib.sdk.ai.model;

public class NIMAIRAGInfo {
    private String name;
    private String icon;
    private String title;
    private String description;
    private long time;
    private String url;

    public NIMAIRAGInfo() {}

    public NIMAIRAGInfo(String name, String icon, String title, String description, long time, String url) {
        this.name = name;
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.time = time;
        this.url = url;
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
