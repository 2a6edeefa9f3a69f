package com.jalvinor.map;

/**
 * One suggested place: its location and the provider's id of it.
 */
public class SuggestionResult {
    private final Location pt;
    private final String uid;

    public SuggestionResult(Location pt, String uid) {
        this.pt = pt;
        this.uid = uid;
    }

    public Location getPt() {
        return pt;
    }

    public String getUid() {
        return uid;
    }
}
