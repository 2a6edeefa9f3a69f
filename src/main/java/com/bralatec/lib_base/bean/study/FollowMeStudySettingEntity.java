package com.bralatec.lib_base.bean.study;

import java.io.Serializable;

/**
 * The follow-me study part of the app settings.
 */
public class FollowMeStudySettingEntity implements Serializable {
}
