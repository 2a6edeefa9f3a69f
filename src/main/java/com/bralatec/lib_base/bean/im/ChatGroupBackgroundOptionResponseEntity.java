package com.bralatec.lib_base.bean.im;

import java.io.Serializable;

/**
 * A chat background the group owner can pick.
 */
public class ChatGroupBackgroundOptionResponseEntity implements Serializable {
    private String id;
    private String background;

    public String getId() {
        return id;
    }

    public String getBackground() {
        return background;
    }
}
