/*
 * Broadcasts like and unlike changes on video lines over one LiveEventBus channel, and the page
 * chooses whether to get the last change when it starts observing.
 */
package com.bralatec.lib_base.event;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

/**
 * Tells lists that the user liked or unliked lines of a video (subject SNIPPET or FILM).
 */
public class LinesLikeEventHelper {

    public static final String KEY_LINES_LIKE = "evt_lines_like";

    /**
     * An immutable payload: subject and subjectId say which video, and like says whether it is now
     * liked.
     */
    public static class LinesLikeEvent {
        public final String subject;
        public final String subjectId;
        public final boolean like;

        public LinesLikeEvent(String subject, String subjectId, boolean like) {
            this.subject = subject;
            this.subjectId = subjectId;
            this.like = like;
        }
    }

    public static void postLineLikeEvent(String subject, String subjectId, boolean like) {
        LiveEventBus.get(KEY_LINES_LIKE, LinesLikeEvent.class).post(new LinesLikeEvent(subject, subjectId, like));
    }

    public static void observeLineLikeEvent(LifecycleOwner owner, boolean sticky, Observer<LinesLikeEvent> observer) {
        if (sticky) {
            // With sticky, the last posted event is delivered at once; otherwise only events
            // posted later arrive.
            LiveEventBus.get(KEY_LINES_LIKE, LinesLikeEvent.class).observeSticky(owner, observer);
        } else {
            LiveEventBus.get(KEY_LINES_LIKE, LinesLikeEvent.class).observe(owner, observer);
        }
    }
}
