package com.bralatec.module_publish.enums;

/**
 * Who may see a post; id is the value the backend and the draft store keep.
 */
public enum PublishPrivacyEnum {
    OPEN("OPEN", "公开", "所有人可见"),
    FRIEND("FRIEND", "好友", "互相关注的人可见"),
    PRIVATE("PRIVATE", "私密", "仅自己可见");

    public final String id;
    public final String label;
    public final String label2;

    PublishPrivacyEnum(String id, String label, String label2) {
        this.id = id;
        this.label = label;
        this.label2 = label2;
    }
}
