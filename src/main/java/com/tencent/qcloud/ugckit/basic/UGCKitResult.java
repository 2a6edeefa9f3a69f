package com.tencent.qcloud.ugckit.basic;

import java.io.Serializable;

/**
 * Result of a record, cut or edit: errorCode 0 is success, outputPath the video, coverPath its cover.
 */
public class UGCKitResult implements Serializable {
    public int errorCode;
    public String descMsg;
    public String outputPath;
    public String coverPath;
    public long duration;
    public long fileSize;
}
