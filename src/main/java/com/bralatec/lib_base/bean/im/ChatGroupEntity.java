/*
 * Serializable chat group record. It adds a factory for a placeholder group, marked through the
 * inherited isEmptyGroup flag, and a deprecated selection flag.
 */
package com.bralatec.lib_base.bean.im;

import java.io.Serializable;

public class ChatGroupEntity extends BaseChatGroupEntity implements Serializable {

    @Deprecated
    private boolean isSelected;

    /**
     * Sets no fields here besides the flag, so callers must tell a placeholder apart through
     * isEmptyGroup() and not by its other fields.
     */
    public static ChatGroupEntity createEmptyGroup() {
        ChatGroupEntity chatGroupEntity = new ChatGroupEntity();
        chatGroupEntity.isEmptyGroup = true;
        return chatGroupEntity;
    }

    public boolean isEmptyGroup() {
        return this.isEmptyGroup;
    }

    @Deprecated
    public boolean isSelected() {
        return isSelected;
    }

    @Deprecated
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
