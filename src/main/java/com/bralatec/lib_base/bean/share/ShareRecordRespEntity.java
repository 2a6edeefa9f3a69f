package com.bralatec.lib_base.bean.share;

import java.io.Serializable;

/**
 * The server's answer to a share record: the content and its share count now.
 */
public class ShareRecordRespEntity implements Serializable {

    public String subject;
    public String subjectId;
    public long shareCount;
}
