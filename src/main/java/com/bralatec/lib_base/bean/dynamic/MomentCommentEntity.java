package com.bralatec.lib_base.bean.dynamic;

import com.bralatec.lib_base.bean.base.BaseEntity;
import com.bralatec.lib_base.bean.user.UserEntity;

/**
 * A comment on a moment: who wrote what, and when (epoch milliseconds).
 */
public class MomentCommentEntity extends BaseEntity {
    public String content;
    public long createTime;
    public UserEntity user;
}
