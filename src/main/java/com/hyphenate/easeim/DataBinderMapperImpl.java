/*
 * Maps this module's layout resource IDs to binding classes so the androidx data binding runtime
 * can build a binding for an inflated root view. A static SparseIntArray turns each R.layout ID
 * into a dense internal ID from 1 to 70. getDataBinder uses that number to pick one of two switch
 * methods, each covering a block of 50 IDs, and that method checks the view's tag and constructs
 * the binding. getLayoutId runs the other way, from a tag string back to an R.layout ID, and
 * convertBrIdToString turns binding variable IDs into names. collectDependencies hands the runtime
 * the mappers of the libraries this module builds on, and all tables are static, filled once at
 * class initialisation and only read afterwards.
 */
package com.hyphenate.easeim;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hyphenate.easeim.databinding.ActivityChatGptBindingImpl;
import com.hyphenate.easeim.databinding.ActivityChatbackgroundSettingBindingImpl;
import com.hyphenate.easeim.databinding.ChatRoomUserItemBindingImpl;
import com.hyphenate.easeim.databinding.ChatmateActivityFindMateV2BindingImpl;
import com.hyphenate.easeim.databinding.ChatmateDriftCityActivityBindingImpl;
import com.hyphenate.easeim.databinding.ChatmateEncornerActivityBindingImpl;
import com.hyphenate.easeim.databinding.ChatmateFindMateFilterActivityBindingImpl;
import com.hyphenate.easeim.databinding.ChatmateFindmateNormalfilterFragmentBindingImpl;
import com.hyphenate.easeim.databinding.ChatmateFindmateSuperfilterFragmentBindingImpl;
import com.hyphenate.easeim.databinding.ChatmateMomentCityV2BindingImpl;
import com.hyphenate.easeim.databinding.ChatmateMomentTimelineV2BindingImpl;
import com.hyphenate.easeim.databinding.ChatmateMoregroupActivityBindingImpl;
import com.hyphenate.easeim.databinding.CreateGroupActivityBindingImpl;
import com.hyphenate.easeim.databinding.CreategroupSelectuserActivityBindingImpl;
import com.hyphenate.easeim.databinding.HximFragmentGroupEditAnnounceBindingImpl;
import com.hyphenate.easeim.databinding.HximFragmentGroupEditIntroduceBindingImpl;
import com.hyphenate.easeim.databinding.HximFragmentGroupEditNicknameBindingImpl;
import com.hyphenate.easeim.databinding.ImActivityEnglishCornerBindingImpl;
import com.hyphenate.easeim.databinding.ImActivityGptConversationBindingImpl;
import com.hyphenate.easeim.databinding.ImActivityGptMemberBindingImpl;
import com.hyphenate.easeim.databinding.ImActivityGptPayResultBindingImpl;
import com.hyphenate.easeim.databinding.ImActivityMessageBindingImpl;
import com.hyphenate.easeim.databinding.ImAdapterUserRecommendBindingImpl;
import com.hyphenate.easeim.databinding.ImAimeActivityBindingImpl;
import com.hyphenate.easeim.databinding.ImAllFriendActivityBindingImpl;
import com.hyphenate.easeim.databinding.ImCommentActivityBindingImpl;
import com.hyphenate.easeim.databinding.ImContanctfriendActivityBindingImpl;
import com.hyphenate.easeim.databinding.ImDialogGptCouponBindingImpl;
import com.hyphenate.easeim.databinding.ImEnglishCornerFragmentBindingImpl;
import com.hyphenate.easeim.databinding.ImFacetofaceCreatgroupActivityBindingImpl;
import com.hyphenate.easeim.databinding.ImFindMorefriendsActivityBindingImpl;
import com.hyphenate.easeim.databinding.ImFollowActivityBindingImpl;
import com.hyphenate.easeim.databinding.ImFragmentAimeBindingImpl;
import com.hyphenate.easeim.databinding.ImFragmentCommentBindingImpl;
import com.hyphenate.easeim.databinding.ImFragmentDiptokGptBindingImpl;
import com.hyphenate.easeim.databinding.ImFragmentFollowBindingImpl;
import com.hyphenate.easeim.databinding.ImFragmentLikeBindingImpl;
import com.hyphenate.easeim.databinding.ImFragmentMyFriendsBindingImpl;
import com.hyphenate.easeim.databinding.ImFragmentPhonefriendBindingImpl;
import com.hyphenate.easeim.databinding.ImFragmentRecommendBindingImpl;
import com.hyphenate.easeim.databinding.ImFragmentVisitmeBindingImpl;
import com.hyphenate.easeim.databinding.ImFriendsLayoutBindingImpl;
import com.hyphenate.easeim.databinding.ImGroupAtMemberActivityBindingImpl;
import com.hyphenate.easeim.databinding.ImGroupFindFragmentBindingImpl;
import com.hyphenate.easeim.databinding.ImGroupFindMoreActivityBindingImpl;
import com.hyphenate.easeim.databinding.ImGroupFindMoreGridBindingImpl;
import com.hyphenate.easeim.databinding.ImGroupNotifyActivityBindingImpl;
import com.hyphenate.easeim.databinding.ImGroupSearchFragmentBindingImpl;
import com.hyphenate.easeim.databinding.ImLayoutGptOrderDetailedBindingImpl;
import com.hyphenate.easeim.databinding.ImLayoutRecommendHeaderBindingImpl;
import com.hyphenate.easeim.databinding.ImLikeActivityBindingImpl;
import com.hyphenate.easeim.databinding.ImMainFragmentBindingImpl;
import com.hyphenate.easeim.databinding.ImMessageFragmentBindingImpl;
import com.hyphenate.easeim.databinding.ImMorefriendsFragmentBindingImpl;
import com.hyphenate.easeim.databinding.ImMorefriendsHorizontalFragmentBindingImpl;
import com.hyphenate.easeim.databinding.ImMorefriendsVerticalFragmentBindingImpl;
import com.hyphenate.easeim.databinding.ImPeopleyoumayknowItemBindingImpl;
import com.hyphenate.easeim.databinding.ImPeopleyoumayknowItemDynamicBindingImpl;
import com.hyphenate.easeim.databinding.ImPeopleyoumayknowVerticalItemBindingImpl;
import com.hyphenate.easeim.databinding.ImUserFriendsActivityBindingImpl;
import com.hyphenate.easeim.databinding.ImVisitmeActivityBindingImpl;
import com.hyphenate.easeim.databinding.LayoutItemChatQuestionLoadingBindingImpl;
import com.hyphenate.easeim.databinding.LayoutItemGptConversationHeaderBindingImpl;
import com.hyphenate.easeim.databinding.LayoutItemGptConversationLoadingBindingImpl;
import com.hyphenate.easeim.databinding.LayoutItemGptConversationMembershipAlertBindingImpl;
import com.hyphenate.easeim.databinding.LayoutItemGptConversationQuestionBindingImpl;
import com.hyphenate.easeim.databinding.LayoutItemGptConversationQuotaDeficiencyBindingImpl;
import com.hyphenate.easeim.databinding.LayoutItemGptConversationReplyBindingImpl;
import com.hyphenate.easeim.databinding.LayoutItemGptConversationReplyLoadingBindingImpl;
import com.hyphenate.easeim.databinding.SelectuserFromGroupActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class declares no instance fields, so every instance answers from the same static tables and
 * instances can be created freely; the warning suppression applies to the whole class body.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Internal IDs run from 1 to 70 without gaps and follow the sorted order of the layout
     * resource names, not the order these fields are declared in; this one is 2 because
     * activity_chat_gpt sorts before activity_chatbackground_setting, since an underscore sorts
     * before a letter.
     */
    private static final int LAYOUT_ACTIVITYCHATBACKGROUNDSETTING = 2;

    /**
     * ID 1 is the first layout in sorted order. Internal ID 0 is never assigned, because
     * SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as a layout this
     * mapper does not own.
     */
    private static final int LAYOUT_ACTIVITYCHATGPT = 1;

    /**
     * Numbered 4 although declared after the CHATROOMUSERITEM constant numbered 3:
     * chat_room_user_item sorts ahead of every chatmate_ name, so the chatmate layouts start at 4.
     */
    private static final int LAYOUT_CHATMATEACTIVITYFINDMATEV2 = 4;

    private static final int LAYOUT_CHATMATEDRIFTCITYACTIVITY = 5;

    private static final int LAYOUT_CHATMATEENCORNERACTIVITY = 6;

    private static final int LAYOUT_CHATMATEFINDMATEFILTERACTIVITY = 7;

    /**
     * The find_mate and findmate spellings are separate layouts;
     * chatmate_find_mate_filter_activity gets 7 and chatmate_findmate_normalfilter_fragment gets 8
     * because an underscore sorts before the letter m.
     */
    private static final int LAYOUT_CHATMATEFINDMATENORMALFILTERFRAGMENT = 8;

    private static final int LAYOUT_CHATMATEFINDMATESUPERFILTERFRAGMENT = 9;

    private static final int LAYOUT_CHATMATEMOMENTCITYV2 = 10;

    private static final int LAYOUT_CHATMATEMOMENTTIMELINEV2 = 11;

    private static final int LAYOUT_CHATMATEMOREGROUPACTIVITY = 12;

    /**
     * Declared out of numeric order; its value 3 places chat_room_user_item between the two
     * activity_ layouts and the chatmate_ layouts, which is the order the switch cases and the
     * static puts follow.
     */
    private static final int LAYOUT_CHATROOMUSERITEM = 3;

    private static final int LAYOUT_CREATEGROUPACTIVITY = 13;

    private static final int LAYOUT_CREATEGROUPSELECTUSERACTIVITY = 14;

    private static final int LAYOUT_HXIMFRAGMENTGROUPEDITANNOUNCE = 15;

    private static final int LAYOUT_HXIMFRAGMENTGROUPEDITINTRODUCE = 16;

    private static final int LAYOUT_HXIMFRAGMENTGROUPEDITNICKNAME = 17;

    private static final int LAYOUT_IMACTIVITYENGLISHCORNER = 18;

    private static final int LAYOUT_IMACTIVITYGPTCONVERSATION = 19;

    private static final int LAYOUT_IMACTIVITYGPTMEMBER = 20;

    private static final int LAYOUT_IMACTIVITYGPTPAYRESULT = 21;

    /**
     * Values increase one by one through the im_ layouts; any gap or duplicate would make two
     * layouts share a switch case or leave a case that no lookup can reach.
     */
    private static final int LAYOUT_IMACTIVITYMESSAGE = 22;

    private static final int LAYOUT_IMADAPTERUSERRECOMMEND = 23;

    private static final int LAYOUT_IMAIMEACTIVITY = 24;

    private static final int LAYOUT_IMALLFRIENDACTIVITY = 25;

    private static final int LAYOUT_IMCOMMENTACTIVITY = 26;

    private static final int LAYOUT_IMCONTANCTFRIENDACTIVITY = 27;

    private static final int LAYOUT_IMDIALOGGPTCOUPON = 28;

    private static final int LAYOUT_IMENGLISHCORNERFRAGMENT = 29;

    private static final int LAYOUT_IMFACETOFACECREATGROUPACTIVITY = 30;

    private static final int LAYOUT_IMFINDMOREFRIENDSACTIVITY = 31;

    private static final int LAYOUT_IMFOLLOWACTIVITY = 32;

    private static final int LAYOUT_IMFRAGMENTAIME = 33;

    private static final int LAYOUT_IMFRAGMENTCOMMENT = 34;

    private static final int LAYOUT_IMFRAGMENTDIPTOKGPT = 35;

    private static final int LAYOUT_IMFRAGMENTFOLLOW = 36;

    private static final int LAYOUT_IMFRAGMENTLIKE = 37;

    private static final int LAYOUT_IMFRAGMENTMYFRIENDS = 38;

    private static final int LAYOUT_IMFRAGMENTPHONEFRIEND = 39;

    private static final int LAYOUT_IMFRAGMENTRECOMMEND = 40;

    private static final int LAYOUT_IMFRAGMENTVISITME = 41;

    /**
     * im_friends_layout sorts after every im_fragment_ name because fri follows fra, so it takes
     * 42, right after the last im_fragment_ entry at 41.
     */
    private static final int LAYOUT_IMFRIENDSLAYOUT = 42;

    private static final int LAYOUT_IMGROUPATMEMBERACTIVITY = 43;

    private static final int LAYOUT_IMGROUPFINDFRAGMENT = 44;

    private static final int LAYOUT_IMGROUPFINDMOREACTIVITY = 45;

    private static final int LAYOUT_IMGROUPFINDMOREGRID = 46;

    private static final int LAYOUT_IMGROUPNOTIFYACTIVITY = 47;

    private static final int LAYOUT_IMGROUPSEARCHFRAGMENT = 48;

    /**
     * 49 and 50 are the last two IDs in the first block; for 50, (50 - 1) / 50 is 0, so it still
     * goes to internalGetViewDataBinding0, whose last case it is.
     */
    private static final int LAYOUT_IMLAYOUTGPTORDERDETAILED = 49;

    private static final int LAYOUT_IMLAYOUTRECOMMENDHEADER = 50;

    /**
     * 51 opens the second block: (51 - 1) / 50 is 1, so this layout and every one after it is
     * handled by internalGetViewDataBinding1 and must have its case there, not in the first
     * method.
     */
    private static final int LAYOUT_IMLIKEACTIVITY = 51;

    private static final int LAYOUT_IMMAINFRAGMENT = 52;

    private static final int LAYOUT_IMMESSAGEFRAGMENT = 53;

    private static final int LAYOUT_IMMOREFRIENDSFRAGMENT = 54;

    private static final int LAYOUT_IMMOREFRIENDSHORIZONTALFRAGMENT = 55;

    private static final int LAYOUT_IMMOREFRIENDSVERTICALFRAGMENT = 56;

    private static final int LAYOUT_IMPEOPLEYOUMAYKNOWITEM = 57;

    private static final int LAYOUT_IMPEOPLEYOUMAYKNOWITEMDYNAMIC = 58;

    private static final int LAYOUT_IMPEOPLEYOUMAYKNOWVERTICALITEM = 59;

    /**
     * IDs 60 and 61 fall in the second block like all values from 51 to 70; only the range of the
     * value decides which switch method must hold its case.
     */
    private static final int LAYOUT_IMUSERFRIENDSACTIVITY = 60;

    private static final int LAYOUT_IMVISITMEACTIVITY = 61;

    private static final int LAYOUT_LAYOUTITEMCHATQUESTIONLOADING = 62;

    private static final int LAYOUT_LAYOUTITEMGPTCONVERSATIONHEADER = 63;

    private static final int LAYOUT_LAYOUTITEMGPTCONVERSATIONLOADING = 64;

    private static final int LAYOUT_LAYOUTITEMGPTCONVERSATIONMEMBERSHIPALERT = 65;

    private static final int LAYOUT_LAYOUTITEMGPTCONVERSATIONQUESTION = 66;

    private static final int LAYOUT_LAYOUTITEMGPTCONVERSATIONQUOTADEFICIENCY = 67;

    private static final int LAYOUT_LAYOUTITEMGPTCONVERSATIONREPLY = 68;

    private static final int LAYOUT_LAYOUTITEMGPTCONVERSATIONREPLYLOADING = 69;

    /**
     * 70 is both the highest internal ID and the layout count. A new layout needs a constant, a
     * put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method whose 50-ID block contains
     * its number, and an entry in InnerLayoutIdLookup; renumbering shifts the block boundary for
     * every ID after it.
     */
    private static final int LAYOUT_SELECTUSERFROMGROUPACTIVITY = 70;

    /**
     * Keyed by R.layout resource ID and valued by internal ID. The initial capacity of 70 equals
     * the number of puts below, so filling it needs no regrowth; an ID absent from it reads back
     * as 0.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(70);

    static {
        // Each put links a resource ID to its internal constant. A layout missing here makes
        // getDataBinder return null for it even when a switch case exists, because the lookup
        // yields 0 and the range check rejects it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.activity_chat_gpt, LAYOUT_ACTIVITYCHATGPT);
        // The puts run in internal-ID order, 1 then 2 and onward, so reading them top to bottom
        // gives the same sequence as the switch cases.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.activity_chatbackground_setting, LAYOUT_ACTIVITYCHATBACKGROUNDSETTING);
        // Resource IDs come from this module's R.layout class, so only layouts of this module can
        // be found here; layouts from a dependency fall through to 0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.chat_room_user_item, LAYOUT_CHATROOMUSERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.chatmate_activity_find_mate_v2, LAYOUT_CHATMATEACTIVITYFINDMATEV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.chatmate_drift_city_activity, LAYOUT_CHATMATEDRIFTCITYACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.chatmate_encorner_activity, LAYOUT_CHATMATEENCORNERACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.chatmate_find_mate_filter_activity, LAYOUT_CHATMATEFINDMATEFILTERACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.chatmate_findmate_normalfilter_fragment, LAYOUT_CHATMATEFINDMATENORMALFILTERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.chatmate_findmate_superfilter_fragment, LAYOUT_CHATMATEFINDMATESUPERFILTERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.chatmate_moment_city_v2, LAYOUT_CHATMATEMOMENTCITYV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.chatmate_moment_timeline_v2, LAYOUT_CHATMATEMOMENTTIMELINEV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.chatmate_moregroup_activity, LAYOUT_CHATMATEMOREGROUPACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.create_group_activity, LAYOUT_CREATEGROUPACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.creategroup_selectuser_activity, LAYOUT_CREATEGROUPSELECTUSERACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.hxim_fragment_group_edit_announce, LAYOUT_HXIMFRAGMENTGROUPEDITANNOUNCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.hxim_fragment_group_edit_introduce, LAYOUT_HXIMFRAGMENTGROUPEDITINTRODUCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.hxim_fragment_group_edit_nickname, LAYOUT_HXIMFRAGMENTGROUPEDITNICKNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_activity_english_corner, LAYOUT_IMACTIVITYENGLISHCORNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_activity_gpt_conversation, LAYOUT_IMACTIVITYGPTCONVERSATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_activity_gpt_member, LAYOUT_IMACTIVITYGPTMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_activity_gpt_pay_result, LAYOUT_IMACTIVITYGPTPAYRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_activity_message, LAYOUT_IMACTIVITYMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_adapter_user_recommend, LAYOUT_IMADAPTERUSERRECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_aime_activity, LAYOUT_IMAIMEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_all_friend_activity, LAYOUT_IMALLFRIENDACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_comment_activity, LAYOUT_IMCOMMENTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_contanctfriend_activity, LAYOUT_IMCONTANCTFRIENDACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_dialog_gpt_coupon, LAYOUT_IMDIALOGGPTCOUPON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_english_corner_fragment, LAYOUT_IMENGLISHCORNERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_facetoface_creatgroup_activity, LAYOUT_IMFACETOFACECREATGROUPACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_find_morefriends_activity, LAYOUT_IMFINDMOREFRIENDSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_follow_activity, LAYOUT_IMFOLLOWACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_fragment_aime, LAYOUT_IMFRAGMENTAIME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_fragment_comment, LAYOUT_IMFRAGMENTCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_fragment_diptok_gpt, LAYOUT_IMFRAGMENTDIPTOKGPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_fragment_follow, LAYOUT_IMFRAGMENTFOLLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_fragment_like, LAYOUT_IMFRAGMENTLIKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_fragment_my_friends, LAYOUT_IMFRAGMENTMYFRIENDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_fragment_phonefriend, LAYOUT_IMFRAGMENTPHONEFRIEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_fragment_recommend, LAYOUT_IMFRAGMENTRECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_fragment_visitme, LAYOUT_IMFRAGMENTVISITME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_friends_layout, LAYOUT_IMFRIENDSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_group_at_member_activity, LAYOUT_IMGROUPATMEMBERACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_group_find_fragment, LAYOUT_IMGROUPFINDFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_group_find_more_activity, LAYOUT_IMGROUPFINDMOREACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_group_find_more_grid, LAYOUT_IMGROUPFINDMOREGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_group_notify_activity, LAYOUT_IMGROUPNOTIFYACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_group_search_fragment, LAYOUT_IMGROUPSEARCHFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_layout_gpt_order_detailed, LAYOUT_IMLAYOUTGPTORDERDETAILED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_layout_recommend_header, LAYOUT_IMLAYOUTRECOMMENDHEADER);
        // First entry of the second block: this resource ID yields 51, which getDataBinder routes
        // to internalGetViewDataBinding1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_like_activity, LAYOUT_IMLIKEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_main_fragment, LAYOUT_IMMAINFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_message_fragment, LAYOUT_IMMESSAGEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_morefriends_fragment, LAYOUT_IMMOREFRIENDSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_morefriends_horizontal_fragment, LAYOUT_IMMOREFRIENDSHORIZONTALFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_morefriends_vertical_fragment, LAYOUT_IMMOREFRIENDSVERTICALFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_peopleyoumayknow_item, LAYOUT_IMPEOPLEYOUMAYKNOWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_peopleyoumayknow_item_dynamic, LAYOUT_IMPEOPLEYOUMAYKNOWITEMDYNAMIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_peopleyoumayknow_vertical_item, LAYOUT_IMPEOPLEYOUMAYKNOWVERTICALITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_user_friends_activity, LAYOUT_IMUSERFRIENDSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.im_visitme_activity, LAYOUT_IMVISITMEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.layout_item_chat_question_loading, LAYOUT_LAYOUTITEMCHATQUESTIONLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.layout_item_gpt_conversation_header, LAYOUT_LAYOUTITEMGPTCONVERSATIONHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.layout_item_gpt_conversation_loading, LAYOUT_LAYOUTITEMGPTCONVERSATIONLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.layout_item_gpt_conversation_membership_alert, LAYOUT_LAYOUTITEMGPTCONVERSATIONMEMBERSHIPALERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.layout_item_gpt_conversation_question, LAYOUT_LAYOUTITEMGPTCONVERSATIONQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.layout_item_gpt_conversation_quota_deficiency, LAYOUT_LAYOUTITEMGPTCONVERSATIONQUOTADEFICIENCY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.layout_item_gpt_conversation_reply, LAYOUT_LAYOUTITEMGPTCONVERSATIONREPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.layout_item_gpt_conversation_reply_loading, LAYOUT_LAYOUTITEMGPTCONVERSATIONREPLYLOADING);
        // Last of the 70 puts; its value 70 gives (70 - 1) / 50 = 1, so it is served by the second
        // switch method.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.hyphenate.easeim.R.layout.selectuser_from_group_activity, LAYOUT_SELECTUSERFROMGROUPACTIVITY);
    }

    /**
     * Builds the binding for internal IDs 1 to 50. Each case accepts only the exact tag string for
     * its layout with the _0 suffix and constructs the matching BindingImpl from the component and
     * the root view. A tag for any other layout throws IllegalArgumentException naming the
     * expected layout and echoing what was received, and an ID with no case returns null.
     */
    private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
                                                        int internalId, Object tag) {
        // The switch runs on the dense internal ID, not on the R.layout value, so the case labels
        // are the small constants declared above.
        switch(internalId) {
            case  LAYOUT_ACTIVITYCHATGPT: {
                // equals is called on the string literal, so a null tag would fail the check
                // instead of throwing NullPointerException; getDataBinder has already rejected a
                // null tag before this point.
                if ("layout/activity_chat_gpt_0".equals(tag)) {
                    // A new binding is constructed on every call and nothing is cached here, so
                    // two calls for the same view yield two separate binding objects.
                    return new ActivityChatGptBindingImpl(component, view);
                }
                // The message includes the received tag verbatim; for example, a view tagged
                // layout/chat_room_user_item_0 arriving with internal ID 1 ends here with that tag
                // in the text.
                throw new IllegalArgumentException("The tag for activity_chat_gpt is invalid. Received: " + tag);
            }
            // Reached with internal ID 2 when the resource ID of activity_chatbackground_setting
            // was looked up; the case order matches sorted layout names, not the field declaration
            // order.
            case  LAYOUT_ACTIVITYCHATBACKGROUNDSETTING: {
                if ("layout/activity_chatbackground_setting_0".equals(tag)) {
                    return new ActivityChatbackgroundSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_chatbackground_setting is invalid. Received: " + tag);
            }
            // Internal ID 3. The check compares the whole tag, so a view whose tag names a
            // different layout, even one that shares this name's prefix, is rejected here.
            case  LAYOUT_CHATROOMUSERITEM: {
                if ("layout/chat_room_user_item_0".equals(tag)) {
                    return new ChatRoomUserItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chat_room_user_item is invalid. Received: " + tag);
            }
            // Internal ID 4, the first of the chatmate_ layouts; each such case builds its binding
            // directly from the root view whose tag was just matched.
            case  LAYOUT_CHATMATEACTIVITYFINDMATEV2: {
                if ("layout/chatmate_activity_find_mate_v2_0".equals(tag)) {
                    return new ChatmateActivityFindMateV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chatmate_activity_find_mate_v2 is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATMATEDRIFTCITYACTIVITY: {
                if ("layout/chatmate_drift_city_activity_0".equals(tag)) {
                    return new ChatmateDriftCityActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chatmate_drift_city_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATMATEENCORNERACTIVITY: {
                if ("layout/chatmate_encorner_activity_0".equals(tag)) {
                    return new ChatmateEncornerActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chatmate_encorner_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATMATEFINDMATEFILTERACTIVITY: {
                if ("layout/chatmate_find_mate_filter_activity_0".equals(tag)) {
                    return new ChatmateFindMateFilterActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chatmate_find_mate_filter_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATMATEFINDMATENORMALFILTERFRAGMENT: {
                if ("layout/chatmate_findmate_normalfilter_fragment_0".equals(tag)) {
                    return new ChatmateFindmateNormalfilterFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chatmate_findmate_normalfilter_fragment is invalid. Received: " + tag);
            }
            // Internal ID 9. Cases 8 and 9 sit next to each other because both names begin with
            // chatmate_findmate_, and their tags differ only after that prefix.
            case  LAYOUT_CHATMATEFINDMATESUPERFILTERFRAGMENT: {
                if ("layout/chatmate_findmate_superfilter_fragment_0".equals(tag)) {
                    return new ChatmateFindmateSuperfilterFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chatmate_findmate_superfilter_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATMATEMOMENTCITYV2: {
                if ("layout/chatmate_moment_city_v2_0".equals(tag)) {
                    return new ChatmateMomentCityV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chatmate_moment_city_v2 is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATMATEMOMENTTIMELINEV2: {
                if ("layout/chatmate_moment_timeline_v2_0".equals(tag)) {
                    return new ChatmateMomentTimelineV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chatmate_moment_timeline_v2 is invalid. Received: " + tag);
            }
            case  LAYOUT_CHATMATEMOREGROUPACTIVITY: {
                if ("layout/chatmate_moregroup_activity_0".equals(tag)) {
                    return new ChatmateMoregroupActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for chatmate_moregroup_activity is invalid. Received: " + tag);
            }
            // Internal ID 13; create_group_activity and creategroup_selectuser_activity are
            // distinct layouts with distinct tags, and each case matches only its own.
            case  LAYOUT_CREATEGROUPACTIVITY: {
                if ("layout/create_group_activity_0".equals(tag)) {
                    return new CreateGroupActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for create_group_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_CREATEGROUPSELECTUSERACTIVITY: {
                if ("layout/creategroup_selectuser_activity_0".equals(tag)) {
                    return new CreategroupSelectuserActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for creategroup_selectuser_activity is invalid. Received: " + tag);
            }
            // IDs 15 to 17 serve the three hxim_fragment_group_edit_ layouts; any of them
            // receiving another's tag throws instead of building the wrong binding.
            case  LAYOUT_HXIMFRAGMENTGROUPEDITANNOUNCE: {
                if ("layout/hxim_fragment_group_edit_announce_0".equals(tag)) {
                    return new HximFragmentGroupEditAnnounceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for hxim_fragment_group_edit_announce is invalid. Received: " + tag);
            }
            case  LAYOUT_HXIMFRAGMENTGROUPEDITINTRODUCE: {
                if ("layout/hxim_fragment_group_edit_introduce_0".equals(tag)) {
                    return new HximFragmentGroupEditIntroduceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for hxim_fragment_group_edit_introduce is invalid. Received: " + tag);
            }
            case  LAYOUT_HXIMFRAGMENTGROUPEDITNICKNAME: {
                if ("layout/hxim_fragment_group_edit_nickname_0".equals(tag)) {
                    return new HximFragmentGroupEditNicknameBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for hxim_fragment_group_edit_nickname is invalid. Received: " + tag);
            }
            case  LAYOUT_IMACTIVITYENGLISHCORNER: {
                if ("layout/im_activity_english_corner_0".equals(tag)) {
                    return new ImActivityEnglishCornerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_activity_english_corner is invalid. Received: " + tag);
            }
            // Internal ID 19; like every case, it returns on a match and never falls through to
            // the next label, since each block ends in a return or a throw.
            case  LAYOUT_IMACTIVITYGPTCONVERSATION: {
                if ("layout/im_activity_gpt_conversation_0".equals(tag)) {
                    return new ImActivityGptConversationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_activity_gpt_conversation is invalid. Received: " + tag);
            }
            case  LAYOUT_IMACTIVITYGPTMEMBER: {
                if ("layout/im_activity_gpt_member_0".equals(tag)) {
                    return new ImActivityGptMemberBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_activity_gpt_member is invalid. Received: " + tag);
            }
            case  LAYOUT_IMACTIVITYGPTPAYRESULT: {
                if ("layout/im_activity_gpt_pay_result_0".equals(tag)) {
                    return new ImActivityGptPayResultBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_activity_gpt_pay_result is invalid. Received: " + tag);
            }
            case  LAYOUT_IMACTIVITYMESSAGE: {
                if ("layout/im_activity_message_0".equals(tag)) {
                    return new ImActivityMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_activity_message is invalid. Received: " + tag);
            }
            case  LAYOUT_IMADAPTERUSERRECOMMEND: {
                if ("layout/im_adapter_user_recommend_0".equals(tag)) {
                    return new ImAdapterUserRecommendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_adapter_user_recommend is invalid. Received: " + tag);
            }
            // Internal ID 24. The thrown exception is unchecked, so a layout and tag mismatch
            // propagates out of getDataBinder to whatever caller inflated the view.
            case  LAYOUT_IMAIMEACTIVITY: {
                if ("layout/im_aime_activity_0".equals(tag)) {
                    return new ImAimeActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_aime_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_IMALLFRIENDACTIVITY: {
                if ("layout/im_all_friend_activity_0".equals(tag)) {
                    return new ImAllFriendActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_all_friend_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_IMCOMMENTACTIVITY: {
                if ("layout/im_comment_activity_0".equals(tag)) {
                    return new ImCommentActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_comment_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_IMCONTANCTFRIENDACTIVITY: {
                if ("layout/im_contanctfriend_activity_0".equals(tag)) {
                    return new ImContanctfriendActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_contanctfriend_activity is invalid. Received: " + tag);
            }
            // Internal ID 28; the tag literal is the layout name with a layout/ prefix and an _0
            // suffix, the same string stored under this layout in InnerLayoutIdLookup.
            case  LAYOUT_IMDIALOGGPTCOUPON: {
                if ("layout/im_dialog_gpt_coupon_0".equals(tag)) {
                    return new ImDialogGptCouponBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_dialog_gpt_coupon is invalid. Received: " + tag);
            }
            case  LAYOUT_IMENGLISHCORNERFRAGMENT: {
                if ("layout/im_english_corner_fragment_0".equals(tag)) {
                    return new ImEnglishCornerFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_english_corner_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_IMFACETOFACECREATGROUPACTIVITY: {
                if ("layout/im_facetoface_creatgroup_activity_0".equals(tag)) {
                    return new ImFacetofaceCreatgroupActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_facetoface_creatgroup_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_IMFINDMOREFRIENDSACTIVITY: {
                if ("layout/im_find_morefriends_activity_0".equals(tag)) {
                    return new ImFindMorefriendsActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_find_morefriends_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_IMFOLLOWACTIVITY: {
                if ("layout/im_follow_activity_0".equals(tag)) {
                    return new ImFollowActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_follow_activity is invalid. Received: " + tag);
            }
            // Internal ID 33, the first of the im_fragment_ group, which runs through ID 41.
            case  LAYOUT_IMFRAGMENTAIME: {
                if ("layout/im_fragment_aime_0".equals(tag)) {
                    return new ImFragmentAimeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_fragment_aime is invalid. Received: " + tag);
            }
            case  LAYOUT_IMFRAGMENTCOMMENT: {
                if ("layout/im_fragment_comment_0".equals(tag)) {
                    return new ImFragmentCommentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_fragment_comment is invalid. Received: " + tag);
            }
            case  LAYOUT_IMFRAGMENTDIPTOKGPT: {
                if ("layout/im_fragment_diptok_gpt_0".equals(tag)) {
                    return new ImFragmentDiptokGptBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_fragment_diptok_gpt is invalid. Received: " + tag);
            }
            case  LAYOUT_IMFRAGMENTFOLLOW: {
                if ("layout/im_fragment_follow_0".equals(tag)) {
                    return new ImFragmentFollowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_fragment_follow is invalid. Received: " + tag);
            }
            case  LAYOUT_IMFRAGMENTLIKE: {
                if ("layout/im_fragment_like_0".equals(tag)) {
                    return new ImFragmentLikeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_fragment_like is invalid. Received: " + tag);
            }
            // Internal ID 38. Only the exact tag layout/im_fragment_my_friends_0 is accepted; a
            // tag with any other suffix throws.
            case  LAYOUT_IMFRAGMENTMYFRIENDS: {
                if ("layout/im_fragment_my_friends_0".equals(tag)) {
                    return new ImFragmentMyFriendsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_fragment_my_friends is invalid. Received: " + tag);
            }
            case  LAYOUT_IMFRAGMENTPHONEFRIEND: {
                if ("layout/im_fragment_phonefriend_0".equals(tag)) {
                    return new ImFragmentPhonefriendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_fragment_phonefriend is invalid. Received: " + tag);
            }
            case  LAYOUT_IMFRAGMENTRECOMMEND: {
                if ("layout/im_fragment_recommend_0".equals(tag)) {
                    return new ImFragmentRecommendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_fragment_recommend is invalid. Received: " + tag);
            }
            case  LAYOUT_IMFRAGMENTVISITME: {
                if ("layout/im_fragment_visitme_0".equals(tag)) {
                    return new ImFragmentVisitmeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_fragment_visitme is invalid. Received: " + tag);
            }
            case  LAYOUT_IMFRIENDSLAYOUT: {
                if ("layout/im_friends_layout_0".equals(tag)) {
                    return new ImFriendsLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_friends_layout is invalid. Received: " + tag);
            }
            // Internal ID 43, the first of six im_group_ layouts that occupy IDs 43 to 48.
            case  LAYOUT_IMGROUPATMEMBERACTIVITY: {
                if ("layout/im_group_at_member_activity_0".equals(tag)) {
                    return new ImGroupAtMemberActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_group_at_member_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_IMGROUPFINDFRAGMENT: {
                if ("layout/im_group_find_fragment_0".equals(tag)) {
                    return new ImGroupFindFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_group_find_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_IMGROUPFINDMOREACTIVITY: {
                if ("layout/im_group_find_more_activity_0".equals(tag)) {
                    return new ImGroupFindMoreActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_group_find_more_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_IMGROUPFINDMOREGRID: {
                if ("layout/im_group_find_more_grid_0".equals(tag)) {
                    return new ImGroupFindMoreGridBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_group_find_more_grid is invalid. Received: " + tag);
            }
            case  LAYOUT_IMGROUPNOTIFYACTIVITY: {
                if ("layout/im_group_notify_activity_0".equals(tag)) {
                    return new ImGroupNotifyActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_group_notify_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_IMGROUPSEARCHFRAGMENT: {
                if ("layout/im_group_search_fragment_0".equals(tag)) {
                    return new ImGroupSearchFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_group_search_fragment is invalid. Received: " + tag);
            }
            // Internal ID 49, one below the block boundary; this layout still belongs in this
            // method.
            case  LAYOUT_IMLAYOUTGPTORDERDETAILED: {
                if ("layout/im_layout_gpt_order_detailed_0".equals(tag)) {
                    return new ImLayoutGptOrderDetailedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_layout_gpt_order_detailed is invalid. Received: " + tag);
            }
            // Internal ID 50, the last case this method can receive, because getDataBinder sends
            // 51 and above to internalGetViewDataBinding1.
            case  LAYOUT_IMLAYOUTRECOMMENDHEADER: {
                if ("layout/im_layout_recommend_header_0".equals(tag)) {
                    return new ImLayoutRecommendHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_layout_recommend_header is invalid. Received: " + tag);
            }
        }
        // Reached only by an ID with no case in this block. getDataBinder sends only IDs 1 to 50
        // here, and all 50 have cases above.
        return null;
    }

    /**
     * Builds the binding for internal IDs 51 to 70 with the same tag check as the first method. An
     * ID between 71 and 100 would also be routed here by getDataBinder and, having no case, would
     * return null.
     */
    private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
                                                        int internalId, Object tag) {
        // Cases here must cover exactly the constants valued 51 to 70; a constant in that range
        // with its case left in the first method would be unreachable.
        switch(internalId) {
            // Internal ID 51. Because (51 - 1) / 50 is 1, this layout is served here even though
            // it sits right after ID 50 in the sorted list.
            case  LAYOUT_IMLIKEACTIVITY: {
                if ("layout/im_like_activity_0".equals(tag)) {
                    return new ImLikeActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_like_activity is invalid. Received: " + tag);
            }
            // Internal ID 52. Like every case, it tests only the tag string and does not inspect
            // the view's type or children before constructing the binding.
            case  LAYOUT_IMMAINFRAGMENT: {
                if ("layout/im_main_fragment_0".equals(tag)) {
                    return new ImMainFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_main_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_IMMESSAGEFRAGMENT: {
                if ("layout/im_message_fragment_0".equals(tag)) {
                    return new ImMessageFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_message_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_IMMOREFRIENDSFRAGMENT: {
                if ("layout/im_morefriends_fragment_0".equals(tag)) {
                    return new ImMorefriendsFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_morefriends_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_IMMOREFRIENDSHORIZONTALFRAGMENT: {
                if ("layout/im_morefriends_horizontal_fragment_0".equals(tag)) {
                    return new ImMorefriendsHorizontalFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_morefriends_horizontal_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_IMMOREFRIENDSVERTICALFRAGMENT: {
                if ("layout/im_morefriends_vertical_fragment_0".equals(tag)) {
                    return new ImMorefriendsVerticalFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_morefriends_vertical_fragment is invalid. Received: " + tag);
            }
            // IDs 57 to 59 are the three im_peopleyoumayknow_ layouts; each accepts only its own
            // tag, so a view from one cannot be bound with another's class.
            case  LAYOUT_IMPEOPLEYOUMAYKNOWITEM: {
                if ("layout/im_peopleyoumayknow_item_0".equals(tag)) {
                    return new ImPeopleyoumayknowItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_peopleyoumayknow_item is invalid. Received: " + tag);
            }
            case  LAYOUT_IMPEOPLEYOUMAYKNOWITEMDYNAMIC: {
                if ("layout/im_peopleyoumayknow_item_dynamic_0".equals(tag)) {
                    return new ImPeopleyoumayknowItemDynamicBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_peopleyoumayknow_item_dynamic is invalid. Received: " + tag);
            }
            case  LAYOUT_IMPEOPLEYOUMAYKNOWVERTICALITEM: {
                if ("layout/im_peopleyoumayknow_vertical_item_0".equals(tag)) {
                    return new ImPeopleyoumayknowVerticalItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_peopleyoumayknow_vertical_item is invalid. Received: " + tag);
            }
            case  LAYOUT_IMUSERFRIENDSACTIVITY: {
                if ("layout/im_user_friends_activity_0".equals(tag)) {
                    return new ImUserFriendsActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_user_friends_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_IMVISITMEACTIVITY: {
                if ("layout/im_visitme_activity_0".equals(tag)) {
                    return new ImVisitmeActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for im_visitme_activity is invalid. Received: " + tag);
            }
            // Internal ID 62, the first of the layout_item_ layouts, which continue to ID 69.
            case  LAYOUT_LAYOUTITEMCHATQUESTIONLOADING: {
                if ("layout/layout_item_chat_question_loading_0".equals(tag)) {
                    return new LayoutItemChatQuestionLoadingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_chat_question_loading is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTITEMGPTCONVERSATIONHEADER: {
                if ("layout/layout_item_gpt_conversation_header_0".equals(tag)) {
                    return new LayoutItemGptConversationHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_gpt_conversation_header is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTITEMGPTCONVERSATIONLOADING: {
                if ("layout/layout_item_gpt_conversation_loading_0".equals(tag)) {
                    return new LayoutItemGptConversationLoadingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_gpt_conversation_loading is invalid. Received: " + tag);
            }
            // Internal ID 65. The tag comparison is case-sensitive, since String.equals compares
            // characters exactly.
            case  LAYOUT_LAYOUTITEMGPTCONVERSATIONMEMBERSHIPALERT: {
                if ("layout/layout_item_gpt_conversation_membership_alert_0".equals(tag)) {
                    return new LayoutItemGptConversationMembershipAlertBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_gpt_conversation_membership_alert is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTITEMGPTCONVERSATIONQUESTION: {
                if ("layout/layout_item_gpt_conversation_question_0".equals(tag)) {
                    return new LayoutItemGptConversationQuestionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_gpt_conversation_question is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTITEMGPTCONVERSATIONQUOTADEFICIENCY: {
                if ("layout/layout_item_gpt_conversation_quota_deficiency_0".equals(tag)) {
                    return new LayoutItemGptConversationQuotaDeficiencyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_gpt_conversation_quota_deficiency is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTITEMGPTCONVERSATIONREPLY: {
                if ("layout/layout_item_gpt_conversation_reply_0".equals(tag)) {
                    return new LayoutItemGptConversationReplyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_gpt_conversation_reply is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTITEMGPTCONVERSATIONREPLYLOADING: {
                if ("layout/layout_item_gpt_conversation_reply_loading_0".equals(tag)) {
                    return new LayoutItemGptConversationReplyLoadingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_item_gpt_conversation_reply_loading is invalid. Received: " + tag);
            }
            // Internal ID 70, the highest registered; (70 - 1) / 50 is 1, which sends it to this
            // method.
            case  LAYOUT_SELECTUSERFROMGROUPACTIVITY: {
                if ("layout/selectuser_from_group_activity_0".equals(tag)) {
                    return new SelectuserFromGroupActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for selectuser_from_group_activity is invalid. Received: " + tag);
            }
        }
        // Reached only by an ID from 51 to 100 that has no case here; all registered IDs in this
        // block, 51 to 70, have cases.
        return null;
    }

    /**
     * Resolves a single root view. The R.layout ID is translated to an internal ID, the view tag
     * must be present, and the internal ID picks which switch method builds the binding. A null
     * return means the layout is not one of this module's.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int internalId = layoutId;
        // SparseIntArray.get returns 0 for a resource ID not registered here, such as a layout
        // belonging to a dependency; that 0 fails the next check and the method returns null
        // without reading the tag.
        internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
        if (internalId > 0) {
            // The tag is read once, before choosing a block, so both switch methods share the
            // single null check below.
            Object tag = view.getTag();
            if (tag == null) {
                // Any of this module's layouts reaching here without a root tag fails with
                // RuntimeException, before any switch method is consulted.
                throw new RuntimeException("view must have a tag");
            }
            // Blocks of 50 IDs: ID 1 gives 0 / 50 = 0 and ID 50 gives 49 / 50 = 0, both routed to
            // the first method. Subtracting 1 first is what keeps ID 50 in the first block.
            if ((internalId - 1) / 50 == 0) {
                return internalGetViewDataBinding0(component, view, internalId, tag);
            }
            // ID 51 gives 50 / 50 = 1 and ID 70 gives 69 / 50 = 1. An ID of 101 or more would give
            // 2 and fall through to the null return, but no registered ID reaches that.
            if ((internalId - 1) / 50 == 1) {
                return internalGetViewDataBinding1(component, view, internalId, tag);
            }
        }
        // Returned for an unregistered resource ID and for any internal ID outside the two blocks.
        return null;
    }

    /**
     * Overload for layouts whose root produces several views. It returns null for a null or empty
     * array, and otherwise returns null after the tag check on the first view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Testing the length before reading views[0] keeps an empty array from throwing
        // ArrayIndexOutOfBoundsException.
        if (views == null || views.length == 0) {
            return null;
        }
        int internalId = layoutId;
        // The same SparseIntArray lookup as the single-view overload; an unregistered layout gives
        // 0 and skips the tag check.
        internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
        if (internalId > 0) {
            // check for tag
            if (views[0].getTag() == null) {
                // Thrown only when the layout is registered and the first view has no tag. A
                // registered layout with a tagged first view still returns null, since no layout
                // in this class is bound through this overload.
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root tag string to the R.layout ID. It returns 0 for a null tag and
     * for any tag not listed in InnerLayoutIdLookup.
     */
    @Override
    public int getLayoutId(String tag) {
        // The early return for null makes the HashMap get below run only with a non-null key.
        if (tag == null) {
            return 0;
        }
        // Using InnerLayoutIdLookup here first triggers its static initialiser, so the 70-entry
        // map is built on the first call rather than when this class loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing a null Integer would throw NullPointerException, so an unknown tag is mapped to
        // 0 explicitly; for example, layout/im_main_fragment_0 yields the resource ID of
        // im_main_fragment.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding variable ID into its name through InnerBrLookup. Only IDs 0 and 1 are
     * listed.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, so any ID other than 0 or 1 yields null
        // rather than throwing; 0 yields "_all" and 1 yields "vm".
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns the mappers of the libraries whose layouts can be inflated alongside this module's.
     * A fresh list and fresh mapper instances are built on every call.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 7 equals the number of add calls below, so the list does not regrow while being
        // filled.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        // The androidx base-adapters mapper comes first; the rest are mappers from the modules and
        // libraries this module depends on, each in its own package.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.hyphenate.easeui.DataBinderMapperImpl());
        result.add(new com.bralatec.lib_base.DataBinderMapperImpl());
        result.add(new com.bralatec.lib_common.DataBinderMapperImpl());
        result.add(new com.bralatec.lib_lbs.DataBinderMapperImpl());
        result.add(new com.bralatec.module_video.DataBinderMapperImpl());
        // The list is returned as built, with no deduplication; any mapper it contains handles
        // only its own layouts.
        return result;
    }

    /**
     * Holds the variable-name table in a nested class so it is initialised only when
     * convertBrIdToString first uses it.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 2 matches the two puts below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            // Key 0 maps to "_all", the name used for the all-variables ID.
            sKeys.put(0, "_all");
            // Key 1 maps to "vm"; no other variable IDs are listed, so every other ID converts to
            // null.
            sKeys.put(1, "vm");
        }
    }

    /**
     * Tag-string-to-resource table used only by getLayoutId; being a nested class, it is
     * initialised on first access and not when DataBinderMapperImpl loads.
     */
    private static class InnerLayoutIdLookup {
        /**
         * The HashMap constructor argument is only an initial capacity; with the default load
         * factor of 0.75, 70 entries exceed the resize threshold of 96 × 0.75 = 72 only after
         * growth, and the map rounds capacity up to 128, so no resize occurs while these puts run.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);

        static {
            // Each key is the layout name with a layout/ prefix and an _0 suffix, the same literal
            // its switch case checks, so getLayoutId and getDataBinder agree on every tag.
            sKeys.put("layout/activity_chat_gpt_0", com.hyphenate.easeim.R.layout.activity_chat_gpt);
            // Keys are unique, so each put adds a new entry; a repeated key would silently replace
            // the earlier resource ID.
            sKeys.put("layout/activity_chatbackground_setting_0", com.hyphenate.easeim.R.layout.activity_chatbackground_setting);
            sKeys.put("layout/chat_room_user_item_0", com.hyphenate.easeim.R.layout.chat_room_user_item);
            sKeys.put("layout/chatmate_activity_find_mate_v2_0", com.hyphenate.easeim.R.layout.chatmate_activity_find_mate_v2);
            sKeys.put("layout/chatmate_drift_city_activity_0", com.hyphenate.easeim.R.layout.chatmate_drift_city_activity);
            sKeys.put("layout/chatmate_encorner_activity_0", com.hyphenate.easeim.R.layout.chatmate_encorner_activity);
            sKeys.put("layout/chatmate_find_mate_filter_activity_0", com.hyphenate.easeim.R.layout.chatmate_find_mate_filter_activity);
            sKeys.put("layout/chatmate_findmate_normalfilter_fragment_0", com.hyphenate.easeim.R.layout.chatmate_findmate_normalfilter_fragment);
            sKeys.put("layout/chatmate_findmate_superfilter_fragment_0", com.hyphenate.easeim.R.layout.chatmate_findmate_superfilter_fragment);
            sKeys.put("layout/chatmate_moment_city_v2_0", com.hyphenate.easeim.R.layout.chatmate_moment_city_v2);
            sKeys.put("layout/chatmate_moment_timeline_v2_0", com.hyphenate.easeim.R.layout.chatmate_moment_timeline_v2);
            sKeys.put("layout/chatmate_moregroup_activity_0", com.hyphenate.easeim.R.layout.chatmate_moregroup_activity);
            sKeys.put("layout/create_group_activity_0", com.hyphenate.easeim.R.layout.create_group_activity);
            sKeys.put("layout/creategroup_selectuser_activity_0", com.hyphenate.easeim.R.layout.creategroup_selectuser_activity);
            sKeys.put("layout/hxim_fragment_group_edit_announce_0", com.hyphenate.easeim.R.layout.hxim_fragment_group_edit_announce);
            sKeys.put("layout/hxim_fragment_group_edit_introduce_0", com.hyphenate.easeim.R.layout.hxim_fragment_group_edit_introduce);
            sKeys.put("layout/hxim_fragment_group_edit_nickname_0", com.hyphenate.easeim.R.layout.hxim_fragment_group_edit_nickname);
            sKeys.put("layout/im_activity_english_corner_0", com.hyphenate.easeim.R.layout.im_activity_english_corner);
            sKeys.put("layout/im_activity_gpt_conversation_0", com.hyphenate.easeim.R.layout.im_activity_gpt_conversation);
            sKeys.put("layout/im_activity_gpt_member_0", com.hyphenate.easeim.R.layout.im_activity_gpt_member);
            sKeys.put("layout/im_activity_gpt_pay_result_0", com.hyphenate.easeim.R.layout.im_activity_gpt_pay_result);
            sKeys.put("layout/im_activity_message_0", com.hyphenate.easeim.R.layout.im_activity_message);
            sKeys.put("layout/im_adapter_user_recommend_0", com.hyphenate.easeim.R.layout.im_adapter_user_recommend);
            sKeys.put("layout/im_aime_activity_0", com.hyphenate.easeim.R.layout.im_aime_activity);
            sKeys.put("layout/im_all_friend_activity_0", com.hyphenate.easeim.R.layout.im_all_friend_activity);
            sKeys.put("layout/im_comment_activity_0", com.hyphenate.easeim.R.layout.im_comment_activity);
            sKeys.put("layout/im_contanctfriend_activity_0", com.hyphenate.easeim.R.layout.im_contanctfriend_activity);
            sKeys.put("layout/im_dialog_gpt_coupon_0", com.hyphenate.easeim.R.layout.im_dialog_gpt_coupon);
            sKeys.put("layout/im_english_corner_fragment_0", com.hyphenate.easeim.R.layout.im_english_corner_fragment);
            sKeys.put("layout/im_facetoface_creatgroup_activity_0", com.hyphenate.easeim.R.layout.im_facetoface_creatgroup_activity);
            sKeys.put("layout/im_find_morefriends_activity_0", com.hyphenate.easeim.R.layout.im_find_morefriends_activity);
            sKeys.put("layout/im_follow_activity_0", com.hyphenate.easeim.R.layout.im_follow_activity);
            sKeys.put("layout/im_fragment_aime_0", com.hyphenate.easeim.R.layout.im_fragment_aime);
            sKeys.put("layout/im_fragment_comment_0", com.hyphenate.easeim.R.layout.im_fragment_comment);
            sKeys.put("layout/im_fragment_diptok_gpt_0", com.hyphenate.easeim.R.layout.im_fragment_diptok_gpt);
            sKeys.put("layout/im_fragment_follow_0", com.hyphenate.easeim.R.layout.im_fragment_follow);
            sKeys.put("layout/im_fragment_like_0", com.hyphenate.easeim.R.layout.im_fragment_like);
            sKeys.put("layout/im_fragment_my_friends_0", com.hyphenate.easeim.R.layout.im_fragment_my_friends);
            sKeys.put("layout/im_fragment_phonefriend_0", com.hyphenate.easeim.R.layout.im_fragment_phonefriend);
            sKeys.put("layout/im_fragment_recommend_0", com.hyphenate.easeim.R.layout.im_fragment_recommend);
            sKeys.put("layout/im_fragment_visitme_0", com.hyphenate.easeim.R.layout.im_fragment_visitme);
            sKeys.put("layout/im_friends_layout_0", com.hyphenate.easeim.R.layout.im_friends_layout);
            sKeys.put("layout/im_group_at_member_activity_0", com.hyphenate.easeim.R.layout.im_group_at_member_activity);
            sKeys.put("layout/im_group_find_fragment_0", com.hyphenate.easeim.R.layout.im_group_find_fragment);
            sKeys.put("layout/im_group_find_more_activity_0", com.hyphenate.easeim.R.layout.im_group_find_more_activity);
            sKeys.put("layout/im_group_find_more_grid_0", com.hyphenate.easeim.R.layout.im_group_find_more_grid);
            sKeys.put("layout/im_group_notify_activity_0", com.hyphenate.easeim.R.layout.im_group_notify_activity);
            sKeys.put("layout/im_group_search_fragment_0", com.hyphenate.easeim.R.layout.im_group_search_fragment);
            sKeys.put("layout/im_layout_gpt_order_detailed_0", com.hyphenate.easeim.R.layout.im_layout_gpt_order_detailed);
            sKeys.put("layout/im_layout_recommend_header_0", com.hyphenate.easeim.R.layout.im_layout_recommend_header);
            // Entries are in the same sorted order as the internal IDs, but this map stores
            // R.layout values, not internal IDs, so its order has no effect on lookups.
            sKeys.put("layout/im_like_activity_0", com.hyphenate.easeim.R.layout.im_like_activity);
            sKeys.put("layout/im_main_fragment_0", com.hyphenate.easeim.R.layout.im_main_fragment);
            sKeys.put("layout/im_message_fragment_0", com.hyphenate.easeim.R.layout.im_message_fragment);
            sKeys.put("layout/im_morefriends_fragment_0", com.hyphenate.easeim.R.layout.im_morefriends_fragment);
            sKeys.put("layout/im_morefriends_horizontal_fragment_0", com.hyphenate.easeim.R.layout.im_morefriends_horizontal_fragment);
            sKeys.put("layout/im_morefriends_vertical_fragment_0", com.hyphenate.easeim.R.layout.im_morefriends_vertical_fragment);
            sKeys.put("layout/im_peopleyoumayknow_item_0", com.hyphenate.easeim.R.layout.im_peopleyoumayknow_item);
            sKeys.put("layout/im_peopleyoumayknow_item_dynamic_0", com.hyphenate.easeim.R.layout.im_peopleyoumayknow_item_dynamic);
            sKeys.put("layout/im_peopleyoumayknow_vertical_item_0", com.hyphenate.easeim.R.layout.im_peopleyoumayknow_vertical_item);
            sKeys.put("layout/im_user_friends_activity_0", com.hyphenate.easeim.R.layout.im_user_friends_activity);
            sKeys.put("layout/im_visitme_activity_0", com.hyphenate.easeim.R.layout.im_visitme_activity);
            sKeys.put("layout/layout_item_chat_question_loading_0", com.hyphenate.easeim.R.layout.layout_item_chat_question_loading);
            sKeys.put("layout/layout_item_gpt_conversation_header_0", com.hyphenate.easeim.R.layout.layout_item_gpt_conversation_header);
            sKeys.put("layout/layout_item_gpt_conversation_loading_0", com.hyphenate.easeim.R.layout.layout_item_gpt_conversation_loading);
            sKeys.put("layout/layout_item_gpt_conversation_membership_alert_0", com.hyphenate.easeim.R.layout.layout_item_gpt_conversation_membership_alert);
            sKeys.put("layout/layout_item_gpt_conversation_question_0", com.hyphenate.easeim.R.layout.layout_item_gpt_conversation_question);
            sKeys.put("layout/layout_item_gpt_conversation_quota_deficiency_0", com.hyphenate.easeim.R.layout.layout_item_gpt_conversation_quota_deficiency);
            sKeys.put("layout/layout_item_gpt_conversation_reply_0", com.hyphenate.easeim.R.layout.layout_item_gpt_conversation_reply);
            sKeys.put("layout/layout_item_gpt_conversation_reply_loading_0", com.hyphenate.easeim.R.layout.layout_item_gpt_conversation_reply_loading);
            // Last of the 70 entries, matching the count of puts into INTERNAL_LAYOUT_ID_LOOKUP; a
            // layout added to one table without the other would bind but not resolve by tag, or
            // the reverse.
            sKeys.put("layout/selectuser_from_group_activity_0", com.hyphenate.easeim.R.layout.selectuser_from_group_activity);
        }
    }
}
