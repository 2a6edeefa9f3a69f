package com.bralatec.lib_base.bean.oral;

import com.bralatec.lib_base.bean.label.LabelEntity;

/**
 * A group of the oral training camp, with its English name and its header picture.
 */
public class OralCampLabelEntity extends LabelEntity {
    public String nameEn;
    public String backgroundImage;
}
