package com.bralatec.lib_base.bean.user;

import com.bralatec.lib_base.bean.im.ImGroupUserEntity;

/**
 * A member of a chat group or film room as the member lists send it (the group user's fields).
 */
public class ImGroupUserWrapperEntity extends ImGroupUserEntity {
}
