package com.bralatec.lib_base.bean.message;

/**
 * A post or comment in which another user mentioned the current user.
 */
public class UserAtMessageEntity extends BaseUserMessageEntity {
}
