package com.bralatec.lib_base.bean.message;

import java.io.Serializable;

/**
 * A comment on something of the user's, or a reply to one of the user's comments (then parent is
 * the comment replied to).
 */
public class UserCommentMessageEntity extends BaseUserMessageEntity {
    private String commentId;
    private ParentComment parent;
    private boolean like;

    public String getCommentId() {
        return commentId;
    }

    public ParentComment getParent() {
        return parent;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public static class ParentComment implements Serializable {
        public String id;
        private String content;

        public String getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }
}
