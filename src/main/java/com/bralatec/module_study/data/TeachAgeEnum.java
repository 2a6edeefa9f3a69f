package com.bralatec.module_study.data;

/**
 * The teaching years a chat-mate applicant picks from.
 */
public enum TeachAgeEnum {
    NEWER("新手"),
    ONE("1年"),
    TWO("2年"),
    THREE("3年"),
    FIVE("5年"),
    TEN("10年以上");

    private final String desc;

    TeachAgeEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
