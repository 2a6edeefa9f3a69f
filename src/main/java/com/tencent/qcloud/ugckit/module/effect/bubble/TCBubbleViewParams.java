package com.tencent.qcloud.ugckit.module.effect.bubble;

/** English text of a subtitle bubble. */
public class TCBubbleViewParams {
    public String textEn;
}
