package com.bralatec.lib_common.common;

/**
 * Refresh hand-offs between a page and the child pages it hosts.
 */
public class Fragments {

    public interface RefreshableChild {
        void onTriggerRefreshFromParent(RefreshableParent parent, int reason);
    }

    public interface RefreshableParent {
        void onTriggerRefreshFromChild(RefreshableChild child, int reason);

        void onChildRefreshFinished(RefreshableChild child, boolean success, Object extra);
    }
}
