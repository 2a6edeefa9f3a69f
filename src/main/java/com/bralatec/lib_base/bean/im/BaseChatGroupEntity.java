/*
 * Holds a chat group's server data: its ids, texts, admin, visibility, review status, member
 * counts, the caller's join and mute flags, and the member list. Fields are protected, so
 * subclasses can read them. A few setters update visibility, status, member count, join flag and
 * update time.
 */
package com.bralatec.lib_base.bean.im;

import com.bralatec.lib_base.bean.base.BaseEntity;

import java.util.List;

/**
 * A chat group: its IM group id, texts, members and whether anyone may join (PUBLIC) or only on
 * approval (PRIVATE).
 */
public class BaseChatGroupEntity extends BaseEntity {

    /**
     * The visibility values that isPublic compares showWith against; any other value, null
     * included, means not public.
     */
    public static final String SHOW_WITH_PUBLIC = "PUBLIC";
    public static final String SHOW_WITH_PRIVATE = "PRIVATE";

    protected String rongYunGroupId;
    protected String huanXinGroupId;
    protected String name;
    protected String summary;
    protected String announcement;
    protected String background;
    protected long adminUserId;
    protected String showWith;
    protected String status;
    protected String reason;
    protected int memberNum;
    protected int maxMemberNum;
    protected boolean join;
    protected boolean gag;
    protected boolean active;
    protected long updatedTimestamp;
    protected List<ImGroupUserEntity> members;
    /**
     * When the object goes through Java serialization this field is skipped and comes back false.
     */
    protected transient boolean isEmptyGroup;

    public String getRongYunGroupId() {
        return rongYunGroupId;
    }

    /**
     * The group's id on the IM server, the id of its conversation.
     */
    public String getImId() {
        // Returns the same field as getRongYunGroupId; this is the one to use where a conversation
        // id is needed.
        return rongYunGroupId;
    }

    public String getHuanXinGroupId() {
        return huanXinGroupId;
    }

    public String getGroupId() {
        // Returns the inherited id field, which is separate from both IM group ids.
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getBackground() {
        return background;
    }

    public long getAdminUserId() {
        return adminUserId;
    }

    public String getShowWith() {
        return showWith;
    }

    public void setShowWith(String showWith) {
        this.showWith = showWith;
    }

    public boolean isPublic() {
        // The equals call is made on the constant, so a null showWith gives false rather than
        // throwing; the match is exact and case-sensitive.
        return SHOW_WITH_PUBLIC.equals(showWith);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        // Only the stored count changes; the members list is not resized or checked against it.
        this.memberNum = memberNum;
    }

    public int getMaxMemberNum() {
        return maxMemberNum;
    }

    public boolean isJoin() {
        return join;
    }

    /**
     * The same as isJoin, under the name Kotlin callers read as the property join.
     */
    public boolean getJoin() {
        return join;
    }

    public void setJoin(boolean join) {
        this.join = join;
    }

    public boolean isGag() {
        return gag;
    }

    public void setUpdatedTimestamp(long updatedTimestamp) {
        this.updatedTimestamp = updatedTimestamp;
    }

    public List<ImGroupUserEntity> getMembers() {
        return members;
    }
}
