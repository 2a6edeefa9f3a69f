package com.bralatec.lib_base.event.business;

/**
 * What is known of the relation to a user once loaded or changed; null where unknown.
 */
public class UserRelationEvent {
    public final String userIdString;
    public final String userImId;
    public final Boolean followed;
    public final Boolean fan;
    public final Boolean customerService;
    public final Boolean systemUser;
    public final Boolean operator;

    public UserRelationEvent(String userIdString, String userImId, Boolean followed, Boolean fan,
                             Boolean customerService, Boolean systemUser, Boolean operator) {
        this.userIdString = userIdString;
        this.userImId = userImId;
        this.followed = followed;
        this.fan = fan;
        this.customerService = customerService;
        this.systemUser = systemUser;
        this.operator = operator;
    }
}
