package com.bralatec.lib_base.bean.publish;

import java.io.Serializable;

/**
 * A subtitle line sent with a published video.
 */
public class PublishLines implements Serializable {
    public String lineEn;
    public String lineCn;
    public long startTime;
    public long endTime;
}
