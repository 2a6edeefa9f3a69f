package com.bralatec.lib_base.bean.settings;

import java.io.Serializable;

/**
 * A school picked on the school page.
 */
public interface UserSchoolInterface extends Serializable {

    String getId();

    String getName();
}
