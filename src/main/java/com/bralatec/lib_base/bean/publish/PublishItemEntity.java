package com.bralatec.lib_base.bean.publish;

import java.io.Serializable;
import java.util.List;

/**
 * One picture or the video of a post being previewed; current marks the one shown first.
 */
public class PublishItemEntity implements Serializable {
    public String image;
    public String video;
    public boolean current;
    public List<PublishLines> linesList;
}
