/*
 * Location entity that adds a POI identifier to SimpleLocationEntity.
 */
package com.bralatec.lib_base.bean.address;

import java.io.Serializable;

public class LbsLocation extends SimpleLocationEntity implements Serializable {
    private String poiId;

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }
}
