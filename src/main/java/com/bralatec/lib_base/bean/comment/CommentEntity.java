package com.bralatec.lib_base.bean.comment;

import com.bralatec.lib_base.bean.base.BaseEntity;
import com.bralatec.lib_base.bean.user.UserEntity;

import java.util.Objects;

/**
 * A comment on a snippet, film, course or moment: who wrote what, when, and its likes; the same
 * comment (by id) is equal however often it is loaded.
 */
public class CommentEntity extends BaseEntity {
    public String content;
    public UserEntity user;
    public long createTime;
    public boolean like;
    public long likeCount;
    public String subject;
    public String subjectId;

    public String getContent() {
        return content;
    }

    public UserEntity getUser() {
        return user;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CommentEntity && id != null && id.equals(((CommentEntity) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
