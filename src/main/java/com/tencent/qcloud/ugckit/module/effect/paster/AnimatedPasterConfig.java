package com.tencent.qcloud.ugckit.module.effect.paster;

import java.util.ArrayList;
import java.util.List;

/** An animated paster folder's config.json: frame count, period, size, key frame and frame pictures. */
public class AnimatedPasterConfig {
    public String name;
    public int count;
    public int period;
    public int width;
    public int height;
    public int keyframe;
    public List<PasterPicture> frameArray = new ArrayList<>();

    public static class PasterPicture {
        public String pictureName;
    }
}
