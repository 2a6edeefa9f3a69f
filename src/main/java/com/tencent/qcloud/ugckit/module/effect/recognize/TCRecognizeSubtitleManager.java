/*
 * Keeps the recognized video lines and the user's final edited subtitle list in one lazily created
 * static instance, so any caller reaches the same data through getInstance. Saved lists are stored
 * by reference. Readers can take the raw line list, a new list over the same entities, or a deep
 * copy. Each list stays until its remove method sets it to null.
 */
package com.tencent.qcloud.ugckit.module.effect.recognize;

import com.bralatec.lib_base.bean.media.SubtitleInterface;
import com.bralatec.lib_base.data.pojo.VideoLinesEntity;
import com.bralatec.lib_base.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音识别字幕管理类
 */
public class TCRecognizeSubtitleManager {
    private static TCRecognizeSubtitleManager mManager;
    private List<VideoLinesEntity> mVideoLines;
    private List<SubtitleInterface> mFinalSubtitle;

    public static TCRecognizeSubtitleManager getInstance() {
        if (mManager == null) {
            synchronized (TCRecognizeSubtitleManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (mManager == null) {
                    mManager = new TCRecognizeSubtitleManager();
                }
            }
        }
        return mManager;
    }

    private TCRecognizeSubtitleManager() {

    }

    /**
     * 保存识别后 的视频台词列表
     */
    public void saveVideoLines(List<VideoLinesEntity> videoLines) {
        mVideoLines = videoLines;
    }

    /**
     * 获取识别后 的视频台词列表
     */
    public List<VideoLinesEntity> getVideoLines() {
        return mVideoLines;
    }

    /**
     * 获取识别后 的视频台词/字幕列表
     */
    public List<SubtitleInterface> getVideoSubtitle() {
        if (mVideoLines != null) {
            // The new list holds the same entity objects, so edits to an entry reach the stored
            // lines, but adding or removing items does not.
            return new ArrayList<>(mVideoLines);
        }

        // Null both before any save and after removeVideoLines.
        return null;
    }

    /**
     * 重置识别后 的视频台词列表
     */
    public void removeVideoLines() {
        mVideoLines = null;
    }

    /**
     * 获取识别后 的视频台词列表副本
     */
    public List<VideoLinesEntity> getVideoLinesCopy() {
        if (mVideoLines != null) {
            List<VideoLinesEntity> result = new ArrayList<>();
            for (VideoLinesEntity entity : mVideoLines) {
                // Each entity is serialized to JSON and parsed back, so edits to the copy leave
                // the stored lines unchanged.
                result.add(JsonUtil.toObj(JsonUtil.toJson(entity), VideoLinesEntity.class));
            }
            return result;
        }

        return null;
    }

    /**
     * 修改后，保存用户最终编辑好的完整字幕列表
     */
    public void saveFinalSubtitle(List<SubtitleInterface> srcTextList) {
        // Stored by reference, so later caller changes to this list show in getFinalSubtitle.
        mFinalSubtitle = srcTextList;
    }

    /**
     * 获取用户最终编辑好的完整字幕列表
     */
    public List<SubtitleInterface> getFinalSubtitle() {
        return mFinalSubtitle;
    }

    /**
     * 重置 用户最终编辑好的完整字幕列表
     */
    public void removeFinalSubtitle() {
        mFinalSubtitle = null;
    }

}
