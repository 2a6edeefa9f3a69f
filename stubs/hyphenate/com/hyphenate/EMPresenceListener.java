// Stand-in for the Hyphenate IM SDK (com.hyphenate): presence update listener.
package com.hyphenate;

import com.hyphenate.chat.EMPresence;

import java.util.List;

public interface EMPresenceListener {
    void onPresenceUpdated(List<EMPresence> presences);
}
