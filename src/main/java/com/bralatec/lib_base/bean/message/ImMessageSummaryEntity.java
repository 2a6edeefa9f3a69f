/*
 * Wraps the unread counts in a nested UnreadEntity, one int per kind: at, comment, follow, like
 * and view. The unread field is public and null when absent, so callers reading through
 * getUnread() should check it first.
 */
package com.bralatec.lib_base.bean.message;

import java.io.Serializable;

/**
 * Counts of the user's unread notifications by kind.
 */
public class ImMessageSummaryEntity implements Serializable {
    public UnreadEntity unread;

    public UnreadEntity getUnread() {
        return unread;
    }

    /**
     * Each count is a plain int that defaults to 0, so a kind missing from the data reads as zero
     * unread.
     */
    public static class UnreadEntity implements Serializable {
        public int at;
        public int comment;
        public int follow;
        public int like;
        public int view;

        public int getAt() {
            return at;
        }

        public int getComment() {
            return comment;
        }

        public int getFollow() {
            return follow;
        }

        public int getLike() {
            return like;
        }

        public int getView() {
            return view;
        }
    }
}
