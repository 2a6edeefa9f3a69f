/*
 * Shared base of the share helpers: holds either a fragment or an activity as the host, and maps
 * between the sheet's int channel ids and UMeng SHARE_MEDIA values in both directions.
 * resolveSubject turns a shareable object into a {subject, id} pair that subclasses use to fetch
 * share data, send chat cards or report; it returns null for unknown types, and the helpers shown
 * stop there.
 */
package com.bralatec.lib_common.share.utils;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.bralatec.lib_base.bean.common.Tuple2;
import com.bralatec.lib_base.bean.dynamic.CommonMomentWrapperEntity;
import com.bralatec.lib_base.bean.dynamic.DynamicWrapperEntity;
import com.bralatec.lib_base.bean.dynamic.MomentDetailEntity;
import com.bralatec.lib_base.bean.dynamic.SimpleMomentEntity;
import com.bralatec.lib_base.bean.im.BaseChatGroupEntity;
import com.bralatec.lib_base.bean.media.DramaEntity;
import com.bralatec.lib_base.bean.media.SimpleDramaEntity;
import com.bralatec.lib_base.bean.media.VLogMediaInterface;
import com.bralatec.lib_base.bean.share.ShareImageEntity;
import com.bralatec.lib_base.bean.study.CourseEntity;
import com.bralatec.lib_base.bean.study.ReciteWordTaskEntity;
import com.bralatec.lib_base.bean.study.TeacherEntity;
import com.bralatec.lib_base.bean.study.WordTaskExEntity;
import com.bralatec.lib_base.bean.user.ChatmateUserEntity;
import com.bralatec.lib_base.bean.user.SimpleUserEntity;
import com.bralatec.lib_base.bean.user.UserProfileEntity;
import com.bralatec.lib_base.data.pojo.DramaItemEntity;
import com.bralatec.lib_base.data.pojo.Moment;
import com.bralatec.lib_base.data.pojo.VideoLinesWithShared;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * What the share helpers have in common: the screen they act for, the channel ids of the share
 * sheet and the subject (content kind) and id of a shared object.
 */
public class BaseShareHelper {

    /**
     * Exactly one of fragment and activity is set, depending on the constructor used; the other is
     * null.
     */
    protected final Fragment fragment;
    protected final AppCompatActivity activity;

    public BaseShareHelper(Fragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    public BaseShareHelper(AppCompatActivity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    /**
     * Through a fragment this can be null when it is not attached to an activity.
     */
    protected Activity getActivity() {
        return fragment != null ? fragment.getActivity() : activity;
    }

    /**
     * The fragment itself, not its view, is the owner, so work bound to it follows the fragment's
     * lifecycle.
     */
    protected LifecycleOwner getLifecycleOwner() {
        return fragment != null ? fragment : activity;
    }

    /**
     * Channel ids of the platform row: 0 WeChat, 1 QQ, 2 WeChat moments, 3 contacts (SMS), 4 Weibo,
     * 5 QQ zone; anything else is the system share sheet.
     */
    public static SHARE_MEDIA convertShareChannelToShareMedia(int channel) {
        // Any channel outside 0 to 5, such as -1, falls to MORE.
        switch (channel) {
            case 0:
                return SHARE_MEDIA.WEIXIN;
            case 1:
                return SHARE_MEDIA.QQ;
            case 2:
                return SHARE_MEDIA.WEIXIN_CIRCLE;
            case 3:
                return SHARE_MEDIA.SMS;
            case 4:
                return SHARE_MEDIA.SINA;
            case 5:
                return SHARE_MEDIA.QZONE;
            default:
                return SHARE_MEDIA.MORE;
        }
    }

    /**
     * Reverses the mapping by trying channels 0 to 5: SINA is found at 4 and returns 4; MORE, or
     * any value none of them maps to, returns -1 rather than a channel.
     */
    public static int convertShareMediaToShareChannel(SHARE_MEDIA media) {
        for (int channel = 0; channel <= 5; channel++) {
            if (convertShareChannelToShareMedia(channel) == media) {
                return channel;
            }
        }
        return -1;
    }

    /**
     * {subject, id} of a shared object, e.g. {"MOMENT", "9001"}; null for an object that can't be
     * shared.
     */
    public static Tuple2<String, String> resolveSubject(Object data) {
        // Branches are tried in order and the first matching type wins, so an object of more than
        // one listed type gets the earliest subject.
        if (data instanceof VLogMediaInterface) {
            return new Tuple2<>("MOMENT", ((VLogMediaInterface) data).id());
        } else if (data instanceof Moment) {
            return new Tuple2<>("MOMENT", ((Moment) data).getId());
        } else if (data instanceof SimpleMomentEntity) {
            return new Tuple2<>("MOMENT", ((SimpleMomentEntity) data).getIdString());
        } else if (data instanceof MomentDetailEntity) {
            return new Tuple2<>("MOMENT", ((MomentDetailEntity) data).getIdString());
        } else if (data instanceof CommonMomentWrapperEntity) {
            CommonMomentWrapperEntity item = (CommonMomentWrapperEntity) data;
            // A feed item prefers its moment, then its snippet, then its room; with none of them
            // set it cannot be shared.
            if (item.moment != null) {
                return new Tuple2<>("MOMENT", item.moment.getId());
            }
            if (item.getSnippet() != null) {
                return new Tuple2<>("SNIPPET", item.getSnippet().getIdString());
            }
            return item.getRoom() == null ? null : new Tuple2<>("ROOM", item.getRoom().getId());
        } else if (data instanceof DynamicWrapperEntity) {
            DynamicWrapperEntity item = (DynamicWrapperEntity) data;
            // This wrapper picks by its subject field rather than by which part is set; any
            // subject other than SNIPPET or ROOM is treated as a moment.
            if ("SNIPPET".equals(item.subject)) {
                return new Tuple2<>("SNIPPET", item.getSnippet().getIdString());
            } else if ("ROOM".equals(item.subject)) {
                return new Tuple2<>("ROOM", item.getRoom().getIdString());
            }
            return item.getMoment() == null ? null : new Tuple2<>("MOMENT", item.getMoment().getIdString());
        } else if (data instanceof DramaEntity) {
            return new Tuple2<>("SNIPPET", ((DramaEntity) data).getIdString());
        } else if (data instanceof SimpleDramaEntity) {
            return new Tuple2<>("SNIPPET", ((SimpleDramaEntity) data).getIdString());
        } else if (data instanceof DramaItemEntity) {
            return new Tuple2<>("SNIPPET", ((DramaItemEntity) data).getId());
        } else if (data instanceof CourseEntity) {
            return new Tuple2<>("COURSE", ((CourseEntity) data).getId());
        } else if (data instanceof UserProfileEntity) {
            return new Tuple2<>("USER", ((UserProfileEntity) data).getUserIdString());
        } else if (data instanceof ChatmateUserEntity) {
            // The chatmate's numeric user id is turned into a string, e.g. 42 becomes "42".
            return new Tuple2<>("CHATMATE", String.valueOf(((ChatmateUserEntity) data).getUserId()));
        } else if (data instanceof SimpleUserEntity) {
            return new Tuple2<>("USER", ((SimpleUserEntity) data).getUserIdString());
        } else if (data instanceof TeacherEntity) {
            return new Tuple2<>("TEACHER", ((TeacherEntity) data).getIdString());
        } else if (data instanceof BaseChatGroupEntity) {
            return new Tuple2<>("GROUP", ((BaseChatGroupEntity) data).getId());
        } else if (data instanceof WordTaskExEntity) {
            return new Tuple2<>("WORD_TASK", ((WordTaskExEntity) data).getIdString());
        } else if (data instanceof ReciteWordTaskEntity) {
            return new Tuple2<>("WORD_TASK", ((ReciteWordTaskEntity) data).getIdString());
        } else if (data instanceof VideoLinesWithShared) {
            return new Tuple2<>("LINES", ((VideoLinesWithShared) data).getId());
        } else if (data instanceof ShareImageEntity) {
            // A poster carries its own subject and id, which are passed through unchanged.
            ShareImageEntity image = (ShareImageEntity) data;
            return new Tuple2<>(image.getSubject(), image.getSubjectId());
        }
        return null;
    }
}
