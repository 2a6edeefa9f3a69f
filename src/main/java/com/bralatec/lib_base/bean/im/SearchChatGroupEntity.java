/*
 * Deprecated ChatGroupEntity subtype that adds a deprecated search keyword.
 */
package com.bralatec.lib_base.bean.im;

import java.io.Serializable;

@Deprecated
public class SearchChatGroupEntity extends ChatGroupEntity implements Serializable {

    @Deprecated
    private String searchKeyWork;

    @Deprecated
    public String getSearchKeyWork() {
        return searchKeyWork;
    }

    @Deprecated
    public void setSearchKeyWork(String searchKeyWork) {
        this.searchKeyWork = searchKeyWork;
    }

    /**
     * Reads the active field declared in a superclass; this class adds no storage for it.
     */
    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
