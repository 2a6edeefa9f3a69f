/*
 * Holds the single-picture editing state in one process-wide instance that the editing screens
 * read and write in turn: image and composite paths, background music, subtitle bubbles and speech
 * path. Bitmaps are decoded from the stored paths on demand rather than cached, and clear resets
 * the state when an editing session ends.
 */
package com.tencent.qcloud.ugckit.module.singlepic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.tencent.qcloud.ugckit.module.effect.bubble.TCBubbleViewInfo;

import java.util.List;

public class TCSinglePicManager {
    private static TCSinglePicManager mManager;
    private String mBgmPath;
    private String mBgmName;
    private List<TCBubbleViewInfo> mBubbles;
    private String mImagePath;
    private String mCompositeImagePath;
    private String mSpeakPath;

    /**
     * Lazy creation with a second null check inside the lock, so concurrent first calls build only
     * one instance.
     */
    public static TCSinglePicManager getInstance() {
        if (null == mManager) {
            synchronized (TCSinglePicManager.class) {
                if (null == mManager) {
                    mManager = new TCSinglePicManager();
                }
            }
        }
        return mManager;
    }

    private TCSinglePicManager() {

    }

    public void saveBgm(String bgmPath, String bgmName) {
        mBgmPath = bgmPath;
        mBgmName = bgmName;
    }

    public String getBgmPath() {
        return mBgmPath;
    }

    public String getBgmName(){
        return mBgmName;
    }

    public List<TCBubbleViewInfo> getBubbles() {
        return mBubbles;
    }

    public void setBubbles(List<TCBubbleViewInfo> bubbles) {
        mBubbles = bubbles;
    }

    public String getImagePath() {
        return mImagePath;
    }

    public void setImagePath(String imagePath) {
        mImagePath = imagePath;
    }

    public String getCompositeImagePath() {
        return mCompositeImagePath;
    }

    public void setCompositeImagePath(String compositeImagePath) {
        mCompositeImagePath = compositeImagePath;
    }

    public String getSpeakPath(){
        return mSpeakPath;
    }

    public void setSpeakPath(String speakPath){
        mSpeakPath = speakPath;
    }

    /**
     * Prefers the composite path over the original and decodes the file on each call. Callers get
     * a new Bitmap each time, or null when both paths are empty or decoding fails.
     */
    public Bitmap getShowBitmap() {
        if (!TextUtils.isEmpty(mCompositeImagePath)) {
            return getBitmapForPath(mCompositeImagePath);
        } else if (!TextUtils.isEmpty(mImagePath)) {
            return getBitmapForPath(mImagePath);
        }
        return null;
    }

    //每次都返回新的数据
    public Bitmap getOriginalBitmap() {
        if (!TextUtils.isEmpty(mImagePath)) {
            return getBitmapForPath(mImagePath);
        }
        return null;
    }

    private Bitmap getBitmapForPath(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Joins each bubble's textEn with newlines and no trailing separator, e.g. three bubbles "a",
     * "b", "c" give "a\nb\nc"; null or empty bubbles give an empty string.
     */
    public String getAllTextEn(){
        if(mBubbles !=null && !mBubbles.isEmpty()){
            StringBuilder builder = new StringBuilder();
            int size = mBubbles.size();
            for (int i = 0; i < size; i++) {
                builder.append(mBubbles.get(i).getViewParams().textEn);
                if(i<(size-1)){
                    builder.append("\n");
                }
            }
            return builder.toString();
        }
        return "";
    }

    public void clear() {
        mBgmPath = "";
        mBgmName = "";
        if (mBubbles != null) {
            // setBubbles keeps the caller's list reference, so this also empties the list the
            // caller passed in.
            mBubbles.clear();
            mBubbles = null;
        }
        // Paths become empty strings rather than null; the TextUtils.isEmpty checks treat both
        // alike, so getShowBitmap returns null after clearing.
        mImagePath = "";
        mCompositeImagePath = "";
    }

}
