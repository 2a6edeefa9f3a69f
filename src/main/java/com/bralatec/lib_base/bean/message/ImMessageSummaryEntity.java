package com.bralatec.lib_base.bean.message;

import java.io.Serializable;

/**
 * Counts of the user's unread notifications by kind.
 */
public class ImMessageSummaryEntity implements Serializable {
    public Unread unread;

    public static class Unread implements Serializable {
        public int at;
        public int comment;
        public int follow;
        public int like;
        public int view;
    }
}
