package com.bralatec.lib_base.bean.app;

/**
 * The newest app version the server offers.
 */
public class AppVersionEntity {
    public String name;
    public String strVersion;
    public double douVersion;
    public int updateType;
    public String updateUrl;
    public String notes;
}
