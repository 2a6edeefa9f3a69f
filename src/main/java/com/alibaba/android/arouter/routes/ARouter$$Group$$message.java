/*
 * Builds the message group's route table. Activity routes cover chat pages, friend lists, group
 * screens, messages and the gpt screens, and fragment routes cover panels such as friend pickers
 * and recommendations. The classes come from three packages, but all share the message group, so
 * the router loads them together the first time any /message/ path is requested. Only five routes
 * declare typed extras; the rest pass a null map, so the router converts no URI query parameters
 * into typed extras for them.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.hyphenate.easeim.section.chat.fragment.FilmRoomChatFragment;
import com.bralatec.im.ui.ChatGroupDetailActivity;
import com.bralatec.im.ui.ImChatActivity;
import com.bralatec.im.ui.SingleChatDetailAndSettingActivity;
import com.bralatec.module_im.ui.AllFriendsPickerFragment;
import com.bralatec.module_im.ui.AllFriendsPickerFragmentV2;
import com.bralatec.module_im.ui.ChatGroupRecommendationFragment;
import com.bralatec.module_im.ui.ImMainFragment;
import com.bralatec.module_im.ui.PeopleYouMayKnowFragment;
import com.bralatec.module_im.ui.activity.ChatGroupRecommendationActivityV2;
import com.bralatec.module_im.ui.activity.ContactFriendsActivity;
import com.bralatec.module_im.ui.activity.EnglishCornerActivity;
import com.bralatec.module_im.ui.activity.FriendsRecommendationActivity;
import com.bralatec.module_im.ui.activity.GptConversationActivity;
import com.bralatec.module_im.ui.activity.GptMemberActivity;
import com.bralatec.module_im.ui.activity.GptPayResultActivity;
import com.bralatec.module_im.ui.activity.GroupNotificationActivity;
import com.bralatec.module_im.ui.activity.MessageActivity;
import com.bralatec.module_im.ui.activity.UserFriendsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // init_tab here and arg_child_index on /message/messages both use code 3, so a tab index
    // passed in a URI query is converted the same way for either screen.
    atlas.put("/message/all-friends", RouteMeta.build(RouteType.ACTIVITY, UserFriendsActivity.class, "/message/all-friends", "message", new HashMap<String, Integer>() {{put("init_tab", 3); }}, -1, -2147483648));
    atlas.put("/message/chat-group-detail", RouteMeta.build(RouteType.ACTIVITY, ChatGroupDetailActivity.class, "/message/chat-group-detail", "message", null, -1, -2147483648));
    atlas.put("/message/chat-group-notification", RouteMeta.build(RouteType.ACTIVITY, GroupNotificationActivity.class, "/message/chat-group-notification", "message", null, -1, -2147483648));
    // A path may hold more than one segment after the group, as in chat-group/more. The group is
    // still taken from the first segment alone, so this route stays in message.
    atlas.put("/message/chat-group/more", RouteMeta.build(RouteType.ACTIVITY, ChatGroupRecommendationActivityV2.class, "/message/chat-group/more", "message", null, -1, -2147483648));
    atlas.put("/message/chat-page", RouteMeta.build(RouteType.ACTIVITY, ImChatActivity.class, "/message/chat-page", "message", null, -1, -2147483648));
    // FilmRoomChatFragment comes from a package outside the others listed, yet it is registered
    // here and reached through the message group. Its key_room_id uses code 8, the code the main
    // group uses for url.
    atlas.put("/message/chat-room-frag", RouteMeta.build(RouteType.FRAGMENT, FilmRoomChatFragment.class, "/message/chat-room-frag", "message", new HashMap<String, Integer>() {{put("key_room_id", 8); }}, -1, -2147483648));
    atlas.put("/message/chat-user/more", RouteMeta.build(RouteType.ACTIVITY, FriendsRecommendationActivity.class, "/message/chat-user/more", "message", null, -1, -2147483648));
    atlas.put("/message/contacts", RouteMeta.build(RouteType.ACTIVITY, ContactFriendsActivity.class, "/message/contacts", "message", null, -1, -2147483648));
    // This is distinct from /chatmate/english-corner, which maps a different activity class. The
    // two paths also differ in separator (underscore here, hyphen there), so a caller must use the
    // exact spelling.
    atlas.put("/message/english_corner", RouteMeta.build(RouteType.ACTIVITY, EnglishCornerActivity.class, "/message/english_corner", "message", null, -1, -2147483648));
    atlas.put("/message/friends-frag", RouteMeta.build(RouteType.FRAGMENT, AllFriendsPickerFragment.class, "/message/friends-frag", "message", null, -1, -2147483648));
    // Each picker class has its own path, so both versions stay reachable side by side.
    atlas.put("/message/friends-frag-v2", RouteMeta.build(RouteType.FRAGMENT, AllFriendsPickerFragmentV2.class, "/message/friends-frag-v2", "message", null, -1, -2147483648));
    atlas.put("/message/gpt-conversation", RouteMeta.build(RouteType.ACTIVITY, GptConversationActivity.class, "/message/gpt-conversation", "message", null, -1, -2147483648));
    atlas.put("/message/gpt-member", RouteMeta.build(RouteType.ACTIVITY, GptMemberActivity.class, "/message/gpt-member", "message", new HashMap<String, Integer>() {{put("arg_action", 3); }}, -1, -2147483648));
    // arg_id uses code 8, while arg_action on gpt-member uses code 3, so the two gpt screens
    // expect differently typed arguments.
    atlas.put("/message/gpt-pay-result", RouteMeta.build(RouteType.ACTIVITY, GptPayResultActivity.class, "/message/gpt-pay-result", "message", new HashMap<String, Integer>() {{put("arg_id", 8); }}, -1, -2147483648));
    atlas.put("/message/home-frag", RouteMeta.build(RouteType.FRAGMENT, ImMainFragment.class, "/message/home-frag", "message", null, -1, -2147483648));
    atlas.put("/message/messages", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/message/messages", "message", new HashMap<String, Integer>() {{put("arg_child_index", 3); }}, -1, -2147483648));
    atlas.put("/message/recommended-chat-group-frag", RouteMeta.build(RouteType.FRAGMENT, ChatGroupRecommendationFragment.class, "/message/recommended-chat-group-frag", "message", null, -1, -2147483648));
    atlas.put("/message/recommended-chat-user-frag", RouteMeta.build(RouteType.FRAGMENT, PeopleYouMayKnowFragment.class, "/message/recommended-chat-user-frag", "message", null, -1, -2147483648));
    atlas.put("/message/single-chat-setting", RouteMeta.build(RouteType.ACTIVITY, SingleChatDetailAndSettingActivity.class, "/message/single-chat-setting", "message", null, -1, -2147483648));
  }
}
