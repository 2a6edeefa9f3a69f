package com.bralatec.lib_base.bean.payment;

import java.io.Serializable;

/**
 * How a coupon is shown: titles, pictures and the button with its link.
 */
public class ShowInfoEntity implements Serializable {
    public String style;
    public String title;
    public String subTitle;
    public String centerTitle;
    public String webSubTitle;
    public String btnTitle;
    public String background;
    public String adCover;
    public String url;
}
