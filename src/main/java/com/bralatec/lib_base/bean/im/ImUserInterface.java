package com.bralatec.lib_base.bean.im;

import com.bralatec.lib_base.bean.user.SimpleUserInterface;

/**
 * A user that can be a chat partner.
 */
public interface ImUserInterface extends SimpleUserInterface {
}
