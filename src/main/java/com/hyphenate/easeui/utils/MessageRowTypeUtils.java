/*
 * Picks a message's row type through a fixed order of checks: the recall flag, the notice
 * attributes, the picture type, then the custom body's params and event name. The first check that
 * matches wins, so a recalled picture gets TYPE_RECALL rather than TYPE_IMAGE. A non-custom
 * message, or an event that is missing or unknown, gives 0.
 */
package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;

import java.util.Map;

/**
 * The row type of a message, by which the chat list picks its row: card messages by their custom
 * event (the course service card by its "courseCustomerService" param), pictures, recalled
 * messages and notices by their attributes. 0 is a plain message.
 */
public class MessageRowTypeUtils {

    public static final int TYPE_CHATMATE_INVITE = 10;
    public static final int TYPE_CHATMATE_QUALIFICATION = 11;
    public static final int TYPE_COURSE = 12;
    public static final int TYPE_COURSE_SERVICE_CARD = 13;
    public static final int TYPE_COURSE_TEACHER = 14;
    public static final int TYPE_FILM = 15;
    public static final int TYPE_SNIPPET = 16;
    public static final int TYPE_USER_CARD = 17;
    public static final int TYPE_GROUP_CARD = 18;
    public static final int TYPE_MOMENT = 19;
    public static final int TYPE_FILM_ROOM = 20;
    public static final int TYPE_WORD_TASK = 21;
    public static final int TYPE_COUPON = 22;
    public static final int TYPE_IMAGE = 30;
    public static final int TYPE_RECALL = 31;
    public static final int TYPE_NOTIFICATION = 32;
    public static final int TYPE_NOTIFICATION_V2 = 33;

    /** A text message put in place of a recalled one. */
    public static final String ATTR_RECALL = "message_recall";

    public static int getMessageType(EMMessage message) {
        // The recall flag is tested before everything else, so it overrides the message's body
        // type.
        if (message.getBooleanAttribute(ATTR_RECALL, false)) {
            return TYPE_RECALL;
        }
        // The action-keyed notice is tested before the style-keyed one, so a message carrying both
        // im_noti_action and im_noti_style gets TYPE_NOTIFICATION_V2.
        if (message.ext().containsKey("im_noti_action")) {
            return TYPE_NOTIFICATION_V2;
        }
        // Either the style key in ext or a true local-notification attribute marks the older kind
        // of notice.
        if (message.ext().containsKey("im_noti_style")
                || message.getBooleanAttribute("_local_notification_", false)) {
            return TYPE_NOTIFICATION;
        }
        if (message.getType() == EMMessage.Type.IMAGE) {
            return TYPE_IMAGE;
        }
        // Non-custom types, and a custom type whose body is not an EMCustomMessageBody, become
        // plain rows.
        if (message.getType() != EMMessage.Type.CUSTOM || !(message.getBody() instanceof EMCustomMessageBody)) {
            return 0;
        }
        EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
        Map<String, String> params = body.getParams();
        // The param check comes before the event switch, so a card with courseCustomerService is
        // the service card whatever its event says.
        if (params != null && params.containsKey("courseCustomerService")) {
            return TYPE_COURSE_SERVICE_CARD;
        }
        String event = body.event();
        // Switching on a null String throws NullPointerException, so a custom message with no
        // event is sent to a plain row here.
        if (event == null) {
            return 0;
        }
        switch (event) {
            case "DT:chatMateTeacherMsg":
                return TYPE_CHATMATE_INVITE;
            case "DT:chatMateTeacherProfileMsg":
                return TYPE_CHATMATE_QUALIFICATION;
            case "DT:courseMsg":
                return TYPE_COURSE;
            case "DT:teacherMsg":
                return TYPE_COURSE_TEACHER;
            case "DT:filmMsg":
                return TYPE_FILM;
            case "DT:snippetMsg":
                return TYPE_SNIPPET;
            case "DT:profileMsg":
                return TYPE_USER_CARD;
            case "DT:groupProfileMsg":
                return TYPE_GROUP_CARD;
            case "DT:momentMsg":
                return TYPE_MOMENT;
            case "DT:roomMsg":
                return TYPE_FILM_ROOM;
            case "DT:wordTaskMsg":
                return TYPE_WORD_TASK;
            case "DT:coupon":
                return TYPE_COUPON;
            // Event names must match exactly, including case and prefix; anything else is a plain
            // row.
            default:
                return 0;
        }
    }
}
