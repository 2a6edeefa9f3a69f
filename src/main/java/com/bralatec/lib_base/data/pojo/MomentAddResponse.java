package com.bralatec.lib_base.data.pojo;

/**
 * The backend's answer to a published moment: the new moment's id.
 */
public class MomentAddResponse {
    public String id;
}
