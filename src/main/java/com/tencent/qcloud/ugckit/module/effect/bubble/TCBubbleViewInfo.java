package com.tencent.qcloud.ugckit.module.effect.bubble;

/** A subtitle bubble placed on the picture. */
public class TCBubbleViewInfo {
    private TCBubbleViewParams viewParams;

    public TCBubbleViewParams getViewParams() {
        return viewParams;
    }

    public void setViewParams(TCBubbleViewParams viewParams) {
        this.viewParams = viewParams;
    }
}
