/*
 * Plain display data for a coupon: ten public string fields, set either directly or through the
 * full constructor.
 */
package com.bralatec.lib_base.bean.payment;

import java.io.Serializable;

/**
 * How a coupon is shown: titles, pictures and the button with its link.
 */
public class ShowInfoEntity implements Serializable {
    public String style;
    public String title;
    public String webTitle;
    public String subTitle;
    public String centerTitle;
    public String webSubTitle;
    public String btnTitle;
    public String background;
    public String adCover;
    public String url;

    /**
     * Leaves every field null.
     */
    public ShowInfoEntity() {
    }

    /**
     * Parameter order differs from the field order: subTitle and centerTitle come before webTitle.
     * Pass arguments by this signature, not by the field list, or the titles land in the wrong
     * fields.
     */
    public ShowInfoEntity(String style, String title, String subTitle, String centerTitle, String webTitle,
                          String webSubTitle, String btnTitle, String background, String adCover, String url) {
        this.style = style;
        this.title = title;
        this.subTitle = subTitle;
        this.centerTitle = centerTitle;
        this.webTitle = webTitle;
        this.webSubTitle = webSubTitle;
        this.btnTitle = btnTitle;
        this.background = background;
        this.adCover = adCover;
        this.url = url;
    }
}
