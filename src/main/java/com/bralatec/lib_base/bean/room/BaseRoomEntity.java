package com.bralatec.lib_base.bean.room;

import java.io.Serializable;

/**
 * A watch-together room, as far as a link or message names it.
 */
public class BaseRoomEntity implements Serializable {
    public String id;
}
