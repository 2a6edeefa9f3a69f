/*
 * Handles a tap in HotVlogAdapter by converting every adapter entry into a VlogVideoItemEntity. It
 * then routes to "/video/vlogs" through ARouter, passing a Bundle with the whole list, the tapped
 * index and the tapped moment's id. Entries without a moment are dropped, so the tapped adapter
 * position is remapped to its index in the filtered list. The adapter's data is read at tap time,
 * so the list passed on matches the rows shown then. Nothing opens when the adapter is empty or
 * when the tapped entry has no moment.
 */
package com.bralatec.module_search.adapter;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bralatec.lib_base.bean.address.LocationEntity;
import com.bralatec.lib_base.bean.dynamic.DynamicDetailWrapperEntity;
import com.bralatec.lib_base.bean.dynamic.MomentDetailEntity;
import com.bralatec.lib_base.bean.media.BaseRichMediaEntity;
import com.bralatec.lib_base.bean.media.CommonSubtitleEntity;
import com.bralatec.lib_base.bean.media.RichMediaEntity;
import com.bralatec.lib_base.bean.media.VideoMediaEntity;
import com.bralatec.lib_base.bean.search.CommonSearchResultWrapperEntity;
import com.bralatec.lib_base.bean.statistic.CommonStatisticsEntity;
import com.bralatec.lib_base.bean.user.UserEntity;
import com.bralatec.lib_base.data.pojo.CommonVideoEntity;
import com.bralatec.lib_base.data.pojo.Medium;
import com.bralatec.lib_base.data.pojo.Moment;
import com.bralatec.lib_base.data.pojo.MomentMediaType;
import com.bralatec.lib_base.data.pojo.SubtitleLine;
import com.bralatec.lib_base.data.pojo.User;
import com.bralatec.lib_base.data.pojo.VlogVideoItemEntity;

import java.util.ArrayList;
import java.util.List;

public class MyVlogItemClickListenerImpl implements HotVlogAdapter.ItemClickListener {
    Context context;
    HotVlogAdapter reMenVlogAdapter;

    public MyVlogItemClickListenerImpl(Context context, HotVlogAdapter reMenVlogAdapter) {
        this.context = context;
        this.reMenVlogAdapter = reMenVlogAdapter;
    }

    @Override
    public void onItemClick(DynamicDetailWrapperEntity bean, int position) {
        Bundle bundle = new Bundle();
        ArrayList<VlogVideoItemEntity> vlogVideoList = new ArrayList<>();
        // Stays -1 unless the tapped entry gets converted. In that case it takes the size of
        // vlogVideoList just before that entry is added, which is the entry's index in the
        // filtered list.
        int vlogPosition = -1;
        // A null or empty adapter list turns the tap into a no-op.
        if (reMenVlogAdapter.getData() != null && reMenVlogAdapter.getData().size() > 0) {
            for (int i = 0; i < reMenVlogAdapter.getData().size(); i++) {
                DynamicDetailWrapperEntity dynamicDetailWrapperEntity = reMenVlogAdapter.getData().get(i);
                String createTime = dynamicDetailWrapperEntity.getCreateTime() + "";
                int distance = dynamicDetailWrapperEntity.getDistance();
                String id = dynamicDetailWrapperEntity.getId();
                MomentDetailEntity momentDetailEntity = dynamicDetailWrapperEntity.getMoment();
                // An entry whose moment is null is skipped completely and never appears in the
                // list that is passed on.
                if (momentDetailEntity != null) {
                    boolean isFollow = false;
                    if (momentDetailEntity.getUser() != null) {
                        isFollow = momentDetailEntity.getUser().isFollow();
                    }
                    int level = 0;
                    if (momentDetailEntity.getUser() != null) {
                        level = momentDetailEntity.getUser().level;
                    }
                    // Name and address are both set to the province followed by the city, with no
                    // separator and null parts treated as empty, so province P and city C give
                    // "PC".
                    LocationEntity location = null;
                    if (momentDetailEntity.getLocation() != null) {
                        StringBuilder stringBuffer = new StringBuilder();
                        stringBuffer.append(momentDetailEntity.getLocation().getProvince() != null ? momentDetailEntity.getLocation().getProvince() : "");
                        stringBuffer.append(momentDetailEntity.getLocation().getCity() != null ? momentDetailEntity.getLocation().getCity() : "");
                        location = new LocationEntity(momentDetailEntity.getLocation());
                        location.setName(stringBuffer.toString());
                        location.setAddress(stringBuffer.toString());
                    }
                    // Only each image's content type and uri are carried over; the other Medium
                    // fields are filled with zeros and empty text.
                    List<RichMediaEntity> imageMedias = momentDetailEntity.getImageMedias();
                    List<Medium> mediumList = new ArrayList<>();
                    if (imageMedias != null && imageMedias.size() > 0) {
                        for (BaseRichMediaEntity baseRichMediaEntity : imageMedias) {
                            mediumList.add(new Medium(baseRichMediaEntity.contentType, 0, 0, "", baseRichMediaEntity.getUri(), 0));
                        }
                    }
                    CommonStatisticsEntity momentStatistic = momentDetailEntity.getMomentStatistic();
                    CommonStatisticsEntity commonStatisticsEntity;
                    // A missing statistic becomes all-zero counts, so the Moment always receives a
                    // statistics object.
                    if (momentStatistic == null) {
                        commonStatisticsEntity = new CommonStatisticsEntity(0, 0, 0, 0, 0);
                    } else {
                        commonStatisticsEntity = new CommonStatisticsEntity(momentStatistic.likeCount, momentStatistic.commentCount, momentStatistic.shareCount, momentStatistic.playCount, momentStatistic.cartCount);
                    }
                    VideoMediaEntity videoMedia = momentDetailEntity.getVideoMedia();
                    CommonVideoEntity commonVideoEntity = null;
                    // Video data is converted only when it is present, and each subtitle line is
                    // copied with its time fields cast to int. commonVideoEntity stays null for a
                    // moment without a video.
                    if (videoMedia != null) {
                        List<SubtitleLine> subtitleLineList = new ArrayList<>();
                        if (videoMedia.getSubtitleLines() != null && videoMedia.getSubtitleLines().size() > 0) {
                            for (CommonSubtitleEntity commonSubtitleEntity : videoMedia.getSubtitleLines()) {
                                subtitleLineList.add(new SubtitleLine(null, commonSubtitleEntity.id, commonSubtitleEntity.line, commonSubtitleEntity.lineCn, commonSubtitleEntity.lineEn, 0, (int) commonSubtitleEntity.showMillisecond, (int) commonSubtitleEntity.time));
                            }
                        }
                        commonVideoEntity = new CommonVideoEntity(videoMedia.getContentType(), videoMedia.getCover(), videoMedia.getCoverHeight(), videoMedia.getCoverWidth(), videoMedia.getHeight(), videoMedia.getWidth(), (int) videoMedia.getDuration(), videoMedia.getFileId(), videoMedia.getId(), videoMedia.getpSign(), null, subtitleLineList, videoMedia.getVideoUrl(), videoMedia.getToken());
                    }
                    // The User is rebuilt from the UserEntity fields, and fields with no source
                    // get empty strings, zeros, false or null.
                    User userEntity = null;
                    if (momentDetailEntity.getUser() != null) {
                        UserEntity user = momentDetailEntity.getUser();
                        userEntity = new User(user.age, user.avatar, user.backgroundImage, user.constellation, user.constellation, "", false, false, user.isFollow(), user.getUserIdLong(), "", null, user.getUserName(), user.imId, 0, user.sex, user.signature, null, "", user.userType, 0, "", 0);
                    }
                    // The media type is fixed to MOMENT_VIDEO. The follow flag and level come from
                    // the moment's user, or are false and 0 when there is none. Create and update
                    // times become strings by concatenation.
                    Moment moment = new Moment(momentDetailEntity.getAuditStatus(), momentDetailEntity.courses, momentDetailEntity.getCover(), momentDetailEntity.getMediaCoverHeight(),
                            momentDetailEntity.getMediaCoverWidth(),
                            momentDetailEntity.createTime + "",
                            false,
                            momentDetailEntity.getFailureReason(),
                            isFollow,
                            momentDetailEntity.getIdString(),
                            momentDetailEntity.getLabels(),
                            level,
                            false,
                            location,
                            mediumList,
                            commonStatisticsEntity,
                            "",
                            momentDetailEntity.getOpenType(),
                            momentDetailEntity.getSummary(),
                            MomentMediaType.MOMENT_VIDEO,
                            dynamicDetailWrapperEntity.getUpdateTime() + "",
                            userEntity,
                            Long.valueOf(momentDetailEntity.getUserIdBy()),
                            commonVideoEntity,
                            CommonSearchResultWrapperEntity.COMMON_ITEM_TYPE_MOMENT_TEXT);
                    String updateTime = dynamicDetailWrapperEntity.getUpdateTime() + "";
                    VlogVideoItemEntity vlogVideoItemEntity = new VlogVideoItemEntity(createTime, distance, id, 0, moment, null, dynamicDetailWrapperEntity.subject, updateTime, null);
                    // For example, adapter items A (no moment), B and C, with C tapped at position
                    // 2, give the two-item list B, C and a vlogPosition of 1.
                    if (i == position) {
                        vlogPosition = vlogVideoList.size();
                    }
                    vlogVideoList.add(vlogVideoItemEntity);
                }
            }
            // Leaves without navigating when the tapped entry was skipped.
            if (vlogPosition < 0) {
                return;
            }
            bundle.putParcelableArrayList("vlog_video_list", vlogVideoList);
            bundle.putInt("vlog_position", vlogPosition);
            // The vlog id is added only when the chosen item carries a moment, while the list and
            // the position are always sent.
            if (vlogVideoList.get(vlogPosition) != null && vlogVideoList.get(vlogPosition).getMoment() != null) {
                bundle.putString("vlog_id", vlogVideoList.get(vlogPosition).getMoment().getId());
            }
            // Navigation uses the Context given to the constructor.
            ARouter.getInstance().build("/video/vlogs").with(bundle).navigation(context);
        }
    }
}
