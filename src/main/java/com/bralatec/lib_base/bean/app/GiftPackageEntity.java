package com.bralatec.lib_base.bean.app;

import com.bralatec.lib_base.bean.base.BaseEntity;

/**
 * A gift package offered on the main screen, shown as its picture.
 */
public class GiftPackageEntity extends BaseEntity {
    public String name;
    public String image;
    public String url;
}
