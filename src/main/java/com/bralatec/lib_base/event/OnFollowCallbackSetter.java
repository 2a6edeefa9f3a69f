/*
 * Lets a component be handed the callback it reports follow changes to.
 */
package com.bralatec.lib_base.event;

public interface OnFollowCallbackSetter {
    void setFollowCallback(OnFollowCallback callback);
}
