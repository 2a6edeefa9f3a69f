/*
 * Serializable holder for one contact entry. It carries a name and number, a string status, an id,
 * an index string, the linked UserProfileEntity and two flags. Plain getters and setters give
 * access to each field, with no logic or validation, so strings and the profile are null and both
 * flags are false until set.
 */
package com.bralatec.lib_base.bean.friend;

import com.bralatec.lib_base.bean.user.UserProfileEntity;

import java.io.Serializable;

public class FriendEntity implements Serializable {

    //联系人昵称
    private String phoneUserName;
    //联系人号码
    private String phoneNumber;
    /**
     * Held as free text; nothing here limits which values it may take.
     */
    private String buttonStatus;
    private String id;
    private String index;
    private UserProfileEntity otherUser;
    /**
     * Read and written only through the deprecated accessors below, yet still serialized with the
     * other fields because it is not transient.
     */
    @Deprecated
    private boolean isSelected;
    /**
     * Exposed through isMaster() and setMaster(), with no default other than false.
     */
    private boolean master;

    public String getPhoneUserName() {
        return phoneUserName;
    }

    public void setPhoneUserName(String phoneUserName) {
        this.phoneUserName = phoneUserName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getButtonStatus() {
        return buttonStatus;
    }

    public void setButtonStatus(String buttonStatus) {
        this.buttonStatus = buttonStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public UserProfileEntity getOtherUser() {
        return otherUser;
    }

    public void setOtherUser(UserProfileEntity otherUser) {
        this.otherUser = otherUser;
    }

    @Deprecated
    public boolean isSelected() {
        return isSelected;
    }

    @Deprecated
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }
}
