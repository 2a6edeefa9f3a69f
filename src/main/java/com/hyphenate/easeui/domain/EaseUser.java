package com.hyphenate.easeui.domain;

/**
 * An IM user known by its IM user name.
 */
public class EaseUser {
    private final String username;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
