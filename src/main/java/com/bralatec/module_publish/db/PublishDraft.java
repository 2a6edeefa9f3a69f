/*
 * Holds a draft's fields as strings, with read-only getters and no setters.
 */
package com.bralatec.module_publish.db;

/**
 * A post draft as stored text: each list or object kept as its JSON.
 */
public class PublishDraft {
    /**
     * Plain or JSON text per field, as the class comment gives; nothing here parses it.
     */
    private String summary;
    private String location;
    private String privacy;
    private String mentionList;
    private String topicList;
    private String videoitem;
    private String addonList;

    public String getSummary() {
        return summary;
    }

    public String getLocation() {
        return location;
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getMentionList() {
        return mentionList;
    }

    public String getTopicList() {
        return topicList;
    }

    public String getVideoitem() {
        return videoitem;
    }

    public String getAddonList() {
        return addonList;
    }
}
