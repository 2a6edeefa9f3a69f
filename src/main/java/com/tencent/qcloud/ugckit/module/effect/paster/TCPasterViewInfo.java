/*
 * Plain data holder for one placed paster; each getter and setter returns or stores its field with
 * no check or conversion, so units and ranges are whatever the callers use.
 */
package com.tencent.qcloud.ugckit.module.effect.paster;

/** What it takes to rebuild a paster on the overlay: place, rotation, scale, files and time range. */
public class TCPasterViewInfo {
    /**
     * The float centre is stored apart from the integer x and y below; nothing here keeps the two
     * pairs in step.
     */
    private float viewCenterX;
    private float viewCenterY;
    private float rotation;
    private float imageScale;
    /**
     * Two separate paths are kept: the paster content and its icon.
     */
    private String pasterPath;
    private String iconPath;
    /**
     * Start and end are stored as given; nothing checks that start comes before end.
     */
    private long startTime;
    private long endTime;
    private String name;
    /**
     * A plain int; nothing here limits it to the PasterView type constants.
     */
    private int viewType;
    private int x;
    private int y;

    public float getViewCenterX() {
        return viewCenterX;
    }

    public void setViewCenterX(float viewCenterX) {
        this.viewCenterX = viewCenterX;
    }

    public float getViewCenterY() {
        return viewCenterY;
    }

    public void setViewCenterY(float viewCenterY) {
        this.viewCenterY = viewCenterY;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getImageScale() {
        return imageScale;
    }

    public void setImageScale(float imageScale) {
        this.imageScale = imageScale;
    }

    public String getPasterPath() {
        return pasterPath;
    }

    public void setPasterPath(String pasterPath) {
        this.pasterPath = pasterPath;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
