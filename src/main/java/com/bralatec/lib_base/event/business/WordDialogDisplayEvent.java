package com.bralatec.lib_base.event.business;

/**
 * A word's pop-up over a video's content showed or closed; the video pauses meanwhile.
 */
public class WordDialogDisplayEvent {
    public static final String KEY = "evt_word_dialog_display";

    public final String subjectId;
    public final boolean show;

    public WordDialogDisplayEvent(String subjectId, boolean show) {
        this.subjectId = subjectId;
        this.show = show;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public boolean getShow() {
        return show;
    }
}
