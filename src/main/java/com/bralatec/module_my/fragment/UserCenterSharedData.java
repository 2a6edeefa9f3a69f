package com.bralatec.module_my.fragment;

/**
 * What the user centre hands to its child pages: the id of the user it shows.
 */
public interface UserCenterSharedData {
    String getUserIdString();
}
