/*
 * Every field is private with only a getter, so a notification is read-only once built, and the at
 * and comment message types that extend it inherit all of these fields. Nothing here parses the
 * values. Times and kinds stay as the text that arrived, and counts are plain longs.
 */
package com.bralatec.lib_base.bean.message;

import com.bralatec.lib_base.bean.user.ImUserEntity;

import java.io.Serializable;

/**
 * One notification of another user's action (like, @, comment) on something of the user's:
 * subject is the kind of that thing (MOMENT, SNIPPET, COURSE, ...), contentType what the action
 * touched inside it.
 */
public class BaseUserMessageEntity implements Serializable {
    private String id;
    /**
     * The other user whose action this notification reports.
     */
    private ImUserEntity userSimpleResponse;
    private String subject;
    private String subjectId;
    private String subjectTitle;
    private String title;
    private String content;
    private String contentType;
    private String cover;
    /**
     * Counts of the item at the time the notification was built, 0 when absent.
     */
    private long likeCount;
    private long commentCount;
    /**
     * Kept as text, not parsed to a number or date here.
     */
    private String createTime;
    /**
     * Two separate flags: deleted marks this notification's own item, and subjectDeleted marks the
     * thing it belongs to. A row may need to check both before opening anything.
     */
    private boolean deleted;
    private boolean subjectDeleted;

    public String getId() {
        return id;
    }

    public ImUserEntity getUserSimpleResponse() {
        return userSimpleResponse;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCover() {
        return cover;
    }

    public long getLikeCount() {
        return likeCount;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isSubjectDeleted() {
        return subjectDeleted;
    }
}
