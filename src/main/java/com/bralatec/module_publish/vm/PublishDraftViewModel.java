/*
 * Loads the signed-in user's saved publish drafts from the local database on a background thread
 * and exposes them through LiveData. getPublishDraftData fetches the PublishBean rows for the
 * current user id. For each row it loads mentions and addons from their own tables by the row's
 * id, and rebuilds privacy, location, topics and lines from stored strings. It then posts the
 * draft count on the "publish_draft_count" event bus channel and posts the list to
 * publishDraftList. Nothing is loaded or posted when the user id is 0 or less.
 */
package com.bralatec.module_publish.vm;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.bralatec.lib_base.base.BaseViewModel;
import com.bralatec.lib_base.base.UserManager;
import com.bralatec.lib_base.bean.address.LbsLocation;
import com.bralatec.lib_base.bean.label.SearchLabelEntity;
import com.bralatec.lib_base.bean.publish.PublishLines;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.module_publish.bean.PublishAddon;
import com.bralatec.module_publish.bean.PublishBean;
import com.bralatec.module_publish.bean.PublishUser;
import com.bralatec.module_publish.db.PublishDbUtil;
import com.bralatec.module_publish.enums.PublishPrivacyEnum;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.utils.GsonUtil;

public class PublishDraftViewModel extends BaseViewModel {
    //数据
    String TAG="PublishDraftViewModel";
    /**
     * Starts as an empty list, so observers see a non-null value before the first load. Each load
     * replaces it with a new list.
     */
    public MutableLiveData<List<PublishBean>> publishDraftList = new MutableLiveData<>(new ArrayList<>());//发布列表
    public MutableLiveData<Long> draftId=new MutableLiveData<>((long)-1);
    //获取数据库
    public void getPublishDraftData(Context context) {
        // Database queries run on a new plain Thread, off the main thread. postValue hands the
        // results back to observers on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Initialized with the application context rather than the caller's context, on
                // every call before any query.
                PublishDbUtil.init(context.getApplicationContext());
                //查询数据库：先判断userid，再查询该用户所有草稿
                if (UserManager.getInstance().getUserId() > 0) {
                    long userid = UserManager.getInstance().getUserId();
                    // getAll returns only this user's drafts. The related mentions, addons and
                    // parsed fields are filled in by the loop that follows.
                    List<PublishBean> publishBeans = PublishBean.getDao().getAll(userid);
                    //继续查询子数据库
                    for (PublishBean item : publishBeans) {
                        //查询对应的userliat,单独获取所有数据，根据publishBeanid
                        List<PublishUser> publishUserRealmResults = PublishDbUtil.get().getPublishUserDao().getByPublishBeanid(item.id);
                        // Mentions come from the PublishUser table, keyed by this draft's id.
                        item.setMentionList(publishUserRealmResults);   //mentionlist
                        //隐私
                        if (!TextUtils.isEmpty(item.getPrivateOpenStr())) {
                            // Ids are tested by substring in the order OPEN, FRIEND, PRIVATE, and
                            // the first match wins. If no id appears in the stored string, setOpen
                            // is not called.
                            if (item.getPrivateOpenStr().contains(PublishPrivacyEnum.OPEN.id)) {
                                item.setOpen(PublishPrivacyEnum.OPEN);
                            } else if (item.getPrivateOpenStr().contains(PublishPrivacyEnum.FRIEND.id)) {
                                item.setOpen(PublishPrivacyEnum.FRIEND);
                            } else if (item.getPrivateOpenStr().contains(PublishPrivacyEnum.PRIVATE.id)) {
                                item.setOpen(PublishPrivacyEnum.PRIVATE);
                            }


                        }
                        //查询addlist
                        List<PublishAddon> addList = PublishDbUtil.get().getPublishAddonDao().getPublishAddonByPublishBeanId(item.id);
                        // Only the first addon's type decides the case. A type starting with
                        // "image" stores the whole list as addonList. A type starting with
                        // "video", e.g. "video/mp4", stores just the first addon as the video
                        // item. Any other type sets neither.
                        if (addList != null&&addList.size()>0) {
                            if(addList.get(0)!=null&&addList.get(0).type!=null) {
                             if (addList.get(0).type.startsWith("image")) {
                                item.setAddonList(addList);
                                } else if (addList.get(0).type.startsWith("video")) {
                                LogUtils.e(TAG,""+addList.get(0).type);
                                item.setVideoItem(addList.get(0));

                            }
                        }else{
                                LogUtils.e(TAG,"addList.get(0).type=null");
                            }

                        } else {
                            LogUtils.e(TAG,"这一条发布图片或者视频，总的数量000====>");
                        }
                        //location
                        String locationJson = item.getLocationStr();
                        if (!TextUtils.isEmpty(locationJson)) {
                            // The location is stored as JSON and parsed back into an LbsLocation.
                            LbsLocation lbsLocation = GsonUtil.fromJson(locationJson, LbsLocation.class);
                            item.setLocation(lbsLocation);
                        }
                        //topic
                        if (!TextUtils.isEmpty(item.getTopicListStr())) {
                            // The TypeToken keeps the element type, so the topics come back as
                            // SearchLabelEntity objects.
                            List<SearchLabelEntity> searchLabelEntities = GsonUtil.fromJson(item.getTopicListStr(), new TypeToken<List<SearchLabelEntity>>() {
                            }.getType());
                            item.setTopicList(searchLabelEntities);

                        }
                        //linelist
                        if (!TextUtils.isEmpty(item.getLinesListStr())) {
                            // Lines are stored as a JSON array and parsed into PublishLines
                            // objects.
                            List<PublishLines> lines =
                                    GsonUtils.fromJson(item.getLinesListStr(), new TypeToken<List<PublishLines>>() {
                                    }.getType());
                            item.setLinesList(lines);
                        }
                    }//for数据循环结束在这
                    // The draft count goes out on the "publish_draft_count" channel for listeners
                    // elsewhere, and 0 is posted when the list is null.
                    if(publishBeans!=null) {
                        Log.e(TAG, "查询数据库所有：==》" + publishBeans.size());
                        LiveEventBus.get("publish_draft_count").post(publishBeans.size());
                    }else{
                        LiveEventBus.get("publish_draft_count").post(0);
                    }
                    // Observers receive the freshly loaded list as the new value.
                    publishDraftList.postValue(publishBeans);
                }
            }
        }).start();
    }






}
