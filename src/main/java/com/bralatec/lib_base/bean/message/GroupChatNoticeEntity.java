package com.bralatec.lib_base.bean.message;

import com.bralatec.lib_base.bean.im.ChatGroupEntity;
import com.bralatec.lib_base.bean.user.ImUserEntity;

import java.io.Serializable;

/**
 * An application to join a chat group, as the group's owner and the applicant see it: status is
 * PENDING, AGREE, REJECT, PASS or TIMEOUT; updateTime is milliseconds as text.
 */
public class GroupChatNoticeEntity implements Serializable {
    private String id;
    private String status;
    private String updateTime;
    private String applyMessage;
    private ChatGroupEntity chatGroup;
    private ImUserEntity user;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getApplyMessage() {
        return applyMessage;
    }

    public ChatGroupEntity getChatGroup() {
        return chatGroup;
    }

    public ImUserEntity getUser() {
        return user;
    }
}
