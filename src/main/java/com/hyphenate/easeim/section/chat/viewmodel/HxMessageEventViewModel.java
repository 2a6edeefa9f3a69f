/*
 * Gives each screen a keyed set of LiveData channels for IM change events. with() creates a
 * channel the first time a key is asked for and returns the same instance afterwards. Observers
 * and posters that use the same key therefore share one channel.
 */
package com.hyphenate.easeim.section.chat.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * IM change events of a screen, one live value a key ("chat_room_change", "message_forward",
 * "contact_change", ...).
 */
public class HxMessageEventViewModel extends ViewModel {

    private final MessageChange messageChange = new MessageChange();

    public MessageChange getMessageChange() {
        return messageChange;
    }

    public static class MessageChange {
        /**
         * One channel per key. Channels are never removed and live as long as the ViewModel.
         */
        private final Map<String, MutableLiveData<?>> channels = new HashMap<>();

        @SuppressWarnings("unchecked")
        public synchronized <T> MutableLiveData<T> with(String key, Class<T> type) {
            MutableLiveData<?> channel = channels.get(key);
            if (channel == null) {
                channel = new MutableLiveData<T>();
                channels.put(key, channel);
            }
            return (MutableLiveData<T>) channel;
        }
    }
}
