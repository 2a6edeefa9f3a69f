package com.hyphenate.easeui.vm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.bralatec.lib_base.event.UnPeekLiveData;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The friends picked for a new group (user id to avatar), shared by the pick and confirm pages.
 * Events: 1 the selection changed, 2 the group was created (pages of the flow close).
 */
public class ChatGroupCreatorChannelHelper {
    public static final int EVENT_SELECTION_CHANGED = 1;
    public static final int EVENT_GROUP_CREATED = 2;

    private static final ChatGroupCreatorChannelHelper INSTANCE = new ChatGroupCreatorChannelHelper();

    private final Map<String, String> selectedUsers = new LinkedHashMap<>();
    private final UnPeekLiveData<Integer> events = new UnPeekLiveData<>();

    public static ChatGroupCreatorChannelHelper getInstance() {
        return INSTANCE;
    }

    public void observeEvent(LifecycleOwner owner, Observer<Integer> observer) {
        events.observe(owner, observer);
    }

    public void setSelectedUser(boolean selected, String userId, String avatar) {
        if (selected) {
            selectedUsers.put(userId, avatar);
        } else {
            selectedUsers.remove(userId);
        }
        events.setValue(EVENT_SELECTION_CHANGED);
    }

    public boolean isUserSelected(String userId) {
        return selectedUsers.containsKey(userId);
    }

    public int getSelectedUserCount() {
        return selectedUsers.size();
    }

    /** A copy the caller may keep and pass on (it is Serializable). */
    public Map<String, String> getSelectedUserMap() {
        return new HashMap<>(selectedUsers);
    }

    public void notifyChatGroupCreated() {
        events.setValue(EVENT_GROUP_CREATED);
    }

    public void clear() {
        selectedUsers.clear();
    }
}
