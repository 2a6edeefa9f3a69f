/*
 * Maps a notification's subject code (moment, video snippet, course or screening room) to a
 * Chinese display label and to the screen that opens it. The label helpers fall back to a generic
 * "content" label for null or unknown codes. An action on a comment is named as a comment or a
 * reply instead of by its subject. handleMessageClick routes each known subject to its own router
 * and ignores notifications that lack a subject or its id.
 */
package com.bralatec.module_im.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bralatec.lib_base.bean.message.BaseUserMessageEntity;
import com.bralatec.lib_base.bean.message.UserCommentMessageEntity;
import com.bralatec.lib_base.bean.room.BaseRoomEntity;
import com.bralatec.lib_base.bean.room.RoomWrapperEntity;
import com.bralatec.lib_base.route.RouteCenter;
import com.bralatec.lib_common.router.RouterStudy;
import com.bralatec.lib_common.router.RouterVideo;
import com.bralatec.module_video.service.SharedRoomProvider;

/**
 * Names and targets of the things notifications are about.
 */
public class MessageHelperInternal {

    /**
     * Subject codes as sent with each notification; the switches below compare against these exact
     * strings, so case matters.
     */
    public static final String SUBJECT_MOMENT = "MOMENT";
    public static final String SUBJECT_SNIPPET = "SNIPPET";
    public static final String SUBJECT_COURSE = "COURSE";
    public static final String SUBJECT_ROOM = "ROOM";
    public static final String CONTENT_TYPE_COMMENT = "COMMENT";

    public static String getMessageSubjectName(String subject) {
        // Null is checked first because switching on a null String throws.
        if (subject == null) {
            return "内容";
        }
        switch (subject) {
            case SUBJECT_MOMENT:
                return "动态";
            case SUBJECT_SNIPPET:
                return "视频";
            case SUBJECT_COURSE:
                return "课程";
            case SUBJECT_ROOM:
                return "放映厅";
            default:
                return "内容";
        }
    }

    /**
     * A comment (or, with reply, a reply) when the action touched a comment, else the subject's name.
     */
    public static String getMessageContentOrSubjectName(String subject, String contentType, boolean reply) {
        // The constant's equals is called, so a null contentType falls through to the subject
        // name.
        if (CONTENT_TYPE_COMMENT.equals(contentType)) {
            return reply ? "回复" : "评论";
        }
        return getMessageSubjectName(subject);
    }

    /**
     * A reply to one of the user's comments, rather than a comment on the user's own post.
     */
    public static boolean isCommentReplay(UserCommentMessageEntity message) {
        // Any message with a parent counts as a reply, whatever else it holds.
        return message.getParent() != null;
    }

    public static void updateVideoIconVisibility(String subject, RelativeLayout coverLayout, ImageView videoIcon) {
        // The cover is always made visible; only the play icon depends on the subject, and it
        // shows just for snippets.
        coverLayout.setVisibility(View.VISIBLE);
        videoIcon.setVisibility(SUBJECT_SNIPPET.equals(subject) ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the thing the notification is about.
     */
    public static void handleMessageClick(BaseUserMessageEntity message, Context context) {
        String subjectId = message.getSubjectId();
        // Both checks come before the switch, since a null subject would throw there and no target
        // can open without an id.
        if (subjectId == null || message.getSubject() == null) {
            return;
        }
        switch (message.getSubject()) {
            case SUBJECT_MOMENT:
                // A moment opens through a route path, with the id passed as dynamicId.
                RouteCenter.getPostcard("/dynamic/moment/detail")
                        .withString("dynamicId", subjectId)
                        .navigation(context);
                break;
            case SUBJECT_SNIPPET:
                RouterVideo.navigateDramaDetailScreen(subjectId);
                break;
            case SUBJECT_COURSE:
                // The course opens by subject id, with the other two arguments fixed at 0 and
                // false.
                RouterStudy.navigateCourseDetailPage(subjectId, 0, false);
                break;
            case SUBJECT_ROOM:
                // Joining needs only the room's id, so a bare wrapper is built around a new room
                // with just that id set.
                RoomWrapperEntity room = new RoomWrapperEntity();
                room.room = new BaseRoomEntity();
                room.room.id = subjectId;
                SharedRoomProvider.createSharedRoomHelper(context).joinRoomIfNecessary(room);
                break;
            default:
                // Unknown subjects do nothing on click.
                break;
        }
    }
}
