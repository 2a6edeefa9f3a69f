/*
 * Keeps the post being composed on a publish screen and turns the results of gallery, camera,
 * video-crop and picture-join screens into that draft. Both gallery callbacks read and change the
 * PublishBean held in publishBeanLiveData in place. onHandleResult builds a GalleryItem from the
 * returned Intent and, for video results, writes it into the bean's video slot. onResult then
 * rebuilds either that video slot or the image list from the host's selected items and fires
 * updateAddonEvent. updateDraftDbIfNeed deletes the saved draft on a worker thread and broadcasts
 * the new draft count, and publishMomentAdd hands the finished fields to the model.
 */
package com.bralatec.module_publish.vm;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.qcloud.ugckit.basic.UGCKitResult;
import com.tencent.qcloud.ugckit.ui.TCPictureJoinActivity;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.address.LbsLocation;
import com.bralatec.lib_base.bean.gallery.GalleryItem;
import com.bralatec.lib_base.bean.publish.PublishLines;
import com.bralatec.lib_base.data.pojo.MomentAddResponse;
import com.bralatec.lib_base.event.SingleLiveEvent;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_gallery.GalleryAct;
import com.bralatec.lib_gallery.GalleryCallback;
import com.bralatec.module_publish.bean.PublishAddon;
import com.bralatec.module_publish.bean.PublishBean;
import com.bralatec.module_publish.db.PublishDbUtil;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class PublishViewModel extends BaseViewModel implements GalleryCallback {
    public static String TAG = "PublishViewModel";

    /**
     * 视频最长不超过5分钟
     */
    public static final int MAX_DURATION = 5 * 60 * 1000;

    /**
     * 当前要发表的记录 ID
     */
    public long publishId = -1;

    /**
     * Seeded with an empty PublishBean, so getValue() is non-null until something sets it
     * otherwise; the callbacks below mostly mutate this bean rather than posting a new one.
     */
    public final MutableLiveData<PublishBean> publishBeanLiveData = new MutableLiveData<PublishBean>(new PublishBean());
    /**
     * Carries the picked video addon, or null just before the image list is rebuilt; onResult also
     * fires it once more at the end.
     */
    public final SingleLiveEvent<PublishAddon> updateAddonEvent = new SingleLiveEvent<>();
    public final SingleLiveEvent<String> doFinish = new SingleLiveEvent<>();

    @Override
    public void onResult(GalleryAct host, int requestCode) {
        PublishBean publishBean = publishBeanLiveData.getValue();
        if (publishBean == null) {
            publishBeanLiveData.setValue(new PublishBean());
        }
        // A null item list counts as zero, so that case only logs, and the final call() still
        // fires.
        int size = host.items == null ? 0 : host.items.size();
        if (size > 0) {
            ArrayList<PublishAddon> addonList = new ArrayList<>(size);
            // Only the first selected item decides whether the whole selection is handled as a
            // video or as images.
            if (host.items.get(0) != null) {
                if (host.items.get(0).isVideo()) {
                    //先清空图片 重新组合
                    if (publishBean != null && publishBean.getAddonList() != null) {
                        // Picking a video clears the previously chosen images, so the draft does
                        // not keep them next to the new video.
                        publishBean.getAddonList().clear();
                    }

                    PublishAddon videoPublishAddon = new PublishAddon();
                    videoPublishAddon.convertFromGalleryItem(host.items.get(0));
                    publishBean.setVideoItem(videoPublishAddon);
                    // Observers get the new video addon directly, because changing the bean in
                    // place does not notify publishBeanLiveData observers.
                    updateAddonEvent.setValue(videoPublishAddon);
                } else {
                    //先发一次空消息 再重新组合图片
                    updateAddonEvent.setValue(null);

                    // Old image entries are cleared here, and the rebuilt list below then replaces
                    // the reference.
                    if (publishBeanLiveData.getValue() != null && publishBeanLiveData.getValue().getAddonList() != null) {
                        publishBeanLiveData.getValue().getAddonList().clear();
                    }
                    //构造图片
                    for (GalleryItem item : host.items) {
                        // Null entries are logged and skipped, so addonList can hold fewer entries
                        // than size.
                        if (item != null) {
                            LogUtils.e(TAG, "item.path===>" + (item.path != null ? item.path : " null"));
                            PublishAddon addon = new PublishAddon();
                            addon.convertFromGalleryItem(item);
                            addonList.add(addon);
                        } else {
                            LogUtils.e(TAG, "item===>NULL");
                        }
                    }
                    //如果是小于9张图片 那么就再添加一个空项
                    if (size < 9) {
                        // The blank PublishAddon is appended when fewer than 9 items came back: 4
                        // picks give 5 entries and 9 picks give 9; size also counts skipped null
                        // items.
                        addonList.add(new PublishAddon());
                    }
                    publishBeanLiveData.getValue().setAddonList(addonList);
                }
            }
        } else {
            LogUtils.e(TAG, "onResult 返回的结果 items size<=0");
        }

        LogUtils.e(TAG, "addonList.size =" + (publishBeanLiveData.getValue().getAddonList() != null ? publishBeanLiveData.getValue().getAddonList().size() : 0));
        // Fires on every path through this method, including the empty-selection path, after any
        // value-specific emission above.
        updateAddonEvent.call();
    }

    @Override
    public GalleryItem onHandleResult(Intent data, int reqCode) {
        // Starts blank; request codes with no branch here return it unchanged.
        GalleryItem item = new GalleryItem();
        LogUtils.e(TAG, "reqCode==>" + reqCode + "  GalleryActivity.REQ_CAMERA=65281");
        // 65281 is the camera request, as the log line above states; a photo comes back as a cover
        // path, and a recorded video comes back as a UGCKitResult.
        if (reqCode == 65281) {
            //拍照 返回的可能是图片也可能是视频
            String coverPath = data.getStringExtra("coverpath");
            LogUtils.e(TAG, "result==null====>" + coverPath);
            // TextUtils.isEmpty treats both null and "" as no photo, which sends control to the
            // video lookup.
            if (!TextUtils.isEmpty(coverPath)) {
                //设置封面路径 那就是图片
                item.path = coverPath;
                item.coverPath = coverPath;
            } else {
                //如果是 null 那么就去取拍照的视频
                UGCKitResult result = (UGCKitResult) data.getSerializableExtra("video_result");
                if (result != null) {
                    LogUtils.e(TAG, " GalleryActivity.REQ_CAMERA 返回视频videoPath=" + result.outputPath);
                    item.path = result.outputPath;
                    item.coverPath = result.coverPath;
                    item.duration = result.duration;
                    item.size = result.fileSize;
                    // Camera videos get a fixed MP4 type and order "1" before being copied into
                    // the video slot.
                    item.type = "video/mp4";
                    item.order = "1";
                    // Creates the video slot when it is missing, or the whole bean if the LiveData
                    // is empty, then fills the slot from the item.
                    if (publishBeanLiveData.getValue() != null) {
                        if (publishBeanLiveData.getValue().getVideoItem() == null) {
                            publishBeanLiveData.getValue().setVideoItem(new PublishAddon());
                        }
                        publishBeanLiveData.getValue().getVideoItem().convertFromGalleryItem(item);
                    } else {
                        publishBeanLiveData.setValue(new PublishBean());
                        PublishAddon publishAddon = new PublishAddon();
                        publishAddon.convertFromGalleryItem(item);
                        publishBeanLiveData.getValue().setVideoItem(publishAddon);
                    }
                } else {
                    LogUtils.e(TAG, "reqCode GalleryActivity.REQ_CAMERA 返回的不是图片也不是视频怎么搞？？？");
                }
            }

            LogUtils.e(TAG, TAG + " onHandleResult 拍照的处理完成了--》");
        } else if (reqCode == 65282 || reqCode == 65284) {//视频裁剪
            LogUtils.e(TAG, "onHandleResult 视频裁剪");
            //是视频的话 添加到视频添加里
            //视频需要2个值 一个是视频地址 一个是封面地址
            String coverPath = data.getStringExtra("coverpath");
            UGCKitResult result = (UGCKitResult) data.getSerializableExtra("key_video_data");
            // Without a result the item stays blank, yet the branches below still write it into
            // the video slot.
            if (result != null) {
                LogUtils.e(TAG, "videoPath=" + result.outputPath);
                item.path = result.outputPath;
                item.coverPath = coverPath;
                item.order = "1";
                item.duration = result.duration;
                item.size = result.fileSize;
                item.type = "video/mp4";
            }
            LogUtils.e(TAG, "videoCoverPath=" + coverPath);
            LogUtils.e(TAG, "video result is not null ? " + (result == null ? false : true));
            // These three branches make sure the bean and its video slot exist before the cropped
            // item is converted into them.
            if (publishBeanLiveData.getValue() != null) {
                LogUtils.e(TAG, "视频裁剪 publishBeanLiveData.getValue()!=null");
                if (publishBeanLiveData.getValue().getVideoItem() != null) {
                    LogUtils.e(TAG, "视频裁剪 publishBeanLiveData.getValue().getVideoItem() != null");

                    PublishAddon videoItem = publishBeanLiveData.getValue().getVideoItem();
                    videoItem.convertFromGalleryItem(item);
                    publishBeanLiveData.getValue().setVideoItem(videoItem);
                } else {
                    LogUtils.e(TAG, "视频裁剪 publishBeanLiveData.getValue().getVideoItem() == null");

                    PublishAddon publishAddon = new PublishAddon();
                    publishAddon.convertFromGalleryItem(item);
                    publishBeanLiveData.getValue().setVideoItem(publishAddon);
                }
            } else {
                LogUtils.e(TAG, "视频裁剪 publishBeanLiveData.getValue()=null");
                publishBeanLiveData.setValue(new PublishBean());
                PublishAddon publishAddon = new PublishAddon();
                publishAddon.convertFromGalleryItem(item);
                publishBeanLiveData.getValue().setVideoItem(publishAddon);
            }
        } else if (reqCode == 65283) {
            //组合视频
            LogUtils.e(TAG, "onHandleResult 解析返回的数据---图片合成视频数据==》");

            // Paths of the joined pictures; they are copied into item.sourceList and the same list
            // object is also stored on the addon, so it may be null there.
            ArrayList<String> imageVideoPathList = data.getStringArrayListExtra(TCPictureJoinActivity.PIC_PATHLIST_KEY);
            if (imageVideoPathList != null && imageVideoPathList.size() > 0) {
                //添加到资源列表里面
                item.sourceList.addAll(imageVideoPathList);
                LogUtils.e(TAG, "图片合成的数据源 imageVideoPathList =" + imageVideoPathList.size());
            } else {
                LogUtils.e(TAG, "图片合成的数据源 imageVideoPathList null");
            }
            String coverPath = data.getStringExtra("coverpath");
            // The Intent's cover path is used only when no UGCKitResult is present, because a
            // result overrides it below.
            if (coverPath != null) {
                item.coverPath = coverPath;
                LogUtils.e(TAG, "coverPath=" + coverPath);
            } else {
                LogUtils.e(TAG, "coverPath=null");
            }
            UGCKitResult result = (UGCKitResult) data.getSerializableExtra("video_result");
            if (result != null) {
                LogUtils.e(TAG, " UGCKitResult res 里部分信息也获取了 res.outputPath=" + result.outputPath);
                item.path = result.outputPath;
                item.duration = result.duration;
                item.coverPath = result.coverPath;
                item.type = "video/mp4";
            } else {
                LogUtils.e(TAG, " UGCKitResult null");
            }
            if (publishBeanLiveData.getValue() == null) {
                publishBeanLiveData.setValue(new PublishBean());
            }
            if (publishBeanLiveData.getValue().getVideoItem() != null) {
                PublishAddon videoItem = publishBeanLiveData.getValue().getVideoItem();
                videoItem.convertFromGalleryItem(item);
                // path and coverPath are set again after conversion, and isJoinedVideo marks this
                // slot as made from pictures.
                videoItem.path = item.path;
                videoItem.coverPath = item.coverPath;
                videoItem.isJoinedVideo = true;
                videoItem.sourceList = imageVideoPathList;
                publishBeanLiveData.getValue().setVideoItem(videoItem);
            } else {
                PublishAddon publishAddon = new PublishAddon();
                publishAddon.convertFromGalleryItem(item);
                publishAddon.path = item.path;
                publishAddon.coverPath = item.coverPath;
                publishAddon.isJoinedVideo = true;
                publishAddon.sourceList = imageVideoPathList;
                if (result != null) {
                    item.path = result.outputPath;
                    item.duration = result.duration;
                }
                item.type = "video/mp4";
                publishBeanLiveData.getValue().setVideoItem(publishAddon);
            }
            // After this branch the image list is non-null and empty, so the joined video replaces
            // any chosen images.
            if (publishBeanLiveData.getValue().getAddonList() != null) {
                //清空图片组合信息
                publishBeanLiveData.getValue().getAddonList().clear();
            } else {
                publishBeanLiveData.getValue().setAddonList(new ArrayList<PublishAddon>());
            }
        } else {
            LogUtils.e(TAG, "其他类型数据的处理在onResult里头");
        }
        LogUtils.e(TAG, "GalleryItem onHandleResult(Intent data, int reqCode) 返回结果item=null ? " + item);
        // The returned item mirrors what was written into the bean for the matched request code,
        // or stays blank otherwise.
        return item;
    }

    public void updateDraftDbIfNeed() {
        // Only a positive publishId names a saved draft; the default -1 skips the whole cleanup.
        if (publishId > 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The draft row and the user and addon rows keyed by the same id are all
                    // removed on this worker thread, away from the main thread.
                    PublishDbUtil.get().getPublishBeanDao().delete(publishId);
                    PublishDbUtil.get().getPublishUserDao().deleteByPublishBeanId(publishId);
                    PublishDbUtil.get().getPublishAddonDao().deleteByPublishBeanId(publishId);

                    // Falls back to UserManager's user id when the profile id is zero or negative,
                    // so the count is taken for a real user.
                    long userid = UserManager.getInstance().getUserProfile().idLong;
                    if (userid <= 0) {
                        userid = UserManager.getInstance().getUserId();
                    }
                    // Counts the drafts still stored for that user after the deletion; this number
                    // is what the events below carry.
                    int count = PublishDbUtil.get().getPublishBeanDao().getAllCount(userid);
                    LogUtils.e(TAG, "userid=" + userid + "  allCount=" + count);
                    // Reset on the worker thread, so a later call after this finishes does
                    // nothing.
                    publishId = -1;

                    // The same count goes out on two channels, and -1 on the operate-id channel,
                    // so every listener sees the deleted draft gone.
                    LiveEventBus.get("publish_draft_refresh").post(count);
                    LiveEventBus
                            .get("publish_draft_count").post(count);
                    LiveEventBus
                            .get("publish_draft_operate_id").post(-1);
                }
            }).start();
        }
    }


    public Observable<MomentAddResponse> publishMomentAdd(List<String> atUserIds, List<String> cosUrls,
                                                          List<String> courseIds, String cover, int coverHeight, int coverWidth, int duration, List<String> labelIds, LbsLocation momentLocationAddRequest, String showWith, String summary, List<Long> toUserIds, String type,

                                                          Long userId
            , List<PublishLines> subtitleLines) {
        // Passes every argument straight to the model's publishUserDynamic in the same order and
        // returns its Observable; nothing here subscribes to it.
        return getModel().publishUserDynamic(atUserIds, cosUrls, courseIds, cover, coverHeight, coverWidth, duration, labelIds, momentLocationAddRequest, showWith, summary, toUserIds, type, userId, subtitleLines);
    }
}
