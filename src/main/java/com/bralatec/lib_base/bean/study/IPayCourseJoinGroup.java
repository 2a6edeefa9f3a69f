package com.bralatec.lib_base.bean.study;

/**
 * The chat group a bought course offers: its kind (1 the course's group, 2 a VIP service group),
 * whether the user is in it (statusType 1), the banner texts and its conversation.
 */
public interface IPayCourseJoinGroup {
    int groupType();

    int statusType();

    String titleForAd();

    String subTitleForAd();

    String conversationId();

    /** The course the group belongs to. */
    String id();

    /** Whether leaving the page may still offer the group once. */
    boolean isCanPopAppJoinGroupDialog();
}
