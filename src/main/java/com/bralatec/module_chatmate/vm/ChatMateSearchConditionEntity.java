/*
 * Holds the filter the chat-mate finder sends. ChatmateFindMateViewModel turns it into a key-value
 * map with Gson, which reads fields directly, so fields go out under their own names whether or
 * not they have a getter. Only the sex and location choices can be read back through getters.
 */
package com.bralatec.module_chatmate.vm;

import java.io.Serializable;
import java.util.List;

/**
 * What the finder's filter asks of the users it shows. position is null (anywhere), "NEAR" (near
 * latitude/longitude) or "LOCAL" (in city; driftPosition when the city was picked, not located).
 */
public class ChatMateSearchConditionEntity implements Serializable {

    /**
     * The id lists are stored as the caller's own list objects, not copies, so later changes to
     * those lists show up in the condition.
     */
    private List<Integer> languageLevelIds;
    private String sex;
    /**
     * A primitive, so an upper age that was never set is 0 rather than absent in the sent
     * condition.
     */
    private int endAge;
    private String position;
    private boolean driftPosition;
    /**
     * Coordinates are primitives too: unset they are 0.0, which is a real point, so they only mean
     * something together with position NEAR.
     */
    private double longitude;
    private double latitude;
    private String city;
    private String school;
    private String major;
    private String keyword;
    private List<Integer> dispositionIds;
    private List<Integer> momentLabelIds;
    private List<Integer> snippetLabelIds;

    public void setLanguageLevelIds(List<Integer> languageLevelIds) {
        this.languageLevelIds = languageLevelIds;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setEndAge(int endAge) {
        this.endAge = endAge;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public boolean isDriftPosition() {
        return driftPosition;
    }

    public void setDriftPosition(boolean driftPosition) {
        this.driftPosition = driftPosition;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setDispositionIds(List<Integer> dispositionIds) {
        this.dispositionIds = dispositionIds;
    }

    public void setMomentLabelIds(List<Integer> momentLabelIds) {
        this.momentLabelIds = momentLabelIds;
    }

    public void setSnippetLabelIds(List<Integer> snippetLabelIds) {
        this.snippetLabelIds = snippetLabelIds;
    }
}
