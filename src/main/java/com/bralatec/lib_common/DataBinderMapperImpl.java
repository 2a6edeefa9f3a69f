/*
 * Maps Android layout resource ids and view tag strings to the data binding classes of this
 * module, so the data binding library can build a ViewDataBinding for an inflated layout root. A
 * layout id is first turned into a small local id through a static SparseIntArray, then the root
 * view's tag string picks the concrete binding class. A tag string can also be turned back into a
 * layout id through a HashMap held in a nested class. Unknown layout ids give null, while a known
 * layout with a missing or mismatched tag throws. The mapper also names binding variable id 0 and
 * lists three mappers from other modules as its dependencies.
 */
package com.bralatec.lib_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralatec.lib_common.databinding.CommonChatGroupLayoutBindingImpl;
import com.bralatec.lib_common.databinding.CommonDialogCommentInputBackBindingImpl;
import com.bralatec.lib_common.databinding.CommonDialogCommentInputBindingImpl;
import com.bralatec.lib_common.databinding.CommonFragmentCommentBindingImpl;
import com.bralatec.lib_common.databinding.CommonFragmentCommentDialog2BindingImpl;
import com.bralatec.lib_common.databinding.CommonFragmentCommentDialogBindingImpl;
import com.bralatec.lib_common.databinding.CommonLayoutErrorBindingImpl;
import com.bralatec.lib_common.databinding.CommonLayoutLoadSirChatmateEmptyBindingImpl;
import com.bralatec.lib_common.databinding.CommonLayoutLoadSirEmptyChatmateBindingImpl;
import com.bralatec.lib_common.databinding.CommonLayoutLoadSirImEmptyV2BindingImpl;
import com.bralatec.lib_common.databinding.CommonLayoutLoadSirPh16R12GraBindingImpl;
import com.bralatec.lib_common.databinding.CommonSearchUserItemHorizontalBindingImpl;
import com.bralatec.lib_common.databinding.CommonSearchUserItemVerticalBindingImpl;
import com.bralatec.lib_common.databinding.DialogAppUpdateBindingImpl;
import com.bralatec.lib_common.databinding.DialogAppUpdateLoadProgressBindingImpl;
import com.bralatec.lib_common.databinding.DialogCourseCartHintBindingImpl;
import com.bralatec.lib_common.databinding.DialogLoaddingBindingImpl;
import com.bralatec.lib_common.databinding.DialogLoadingBindingImpl;
import com.bralatec.lib_common.databinding.DialogLoadingPurpleBindingImpl;
import com.bralatec.lib_common.databinding.DialogNewTaskSuccessBindingImpl;
import com.bralatec.lib_common.databinding.DialogPermissionsExplainBindingImpl;
import com.bralatec.lib_common.databinding.DialogToastWithIconBindingImpl;
import com.bralatec.lib_common.databinding.DialogVoiceRecordBindingImpl;
import com.bralatec.lib_common.databinding.FragmentShareSimpleBindingImpl;
import com.bralatec.lib_common.databinding.LayoutBottomListActionPopupBindingImpl;
import com.bralatec.lib_common.databinding.LayoutItemNewsActionBindingImpl;
import com.bralatec.lib_common.databinding.LayoutItemRollingCommentBindingImpl;
import com.bralatec.lib_common.databinding.LayoutPaymentPickerBindingImpl;
import com.bralatec.lib_common.databinding.LayoutPaymentPickerV2BindingImpl;
import com.bralatec.lib_common.databinding.LayoutTemplateAvatarPendantBindingImpl;
import com.bralatec.lib_common.databinding.LayoutTemplateAvatarPendantStubBindingImpl;
import com.bralatec.lib_common.databinding.LoginAdapterCountryHeaderBindingImpl;
import com.bralatec.lib_common.databinding.LoginAdapterCountryItemBindingImpl;
import com.bralatec.lib_common.databinding.LoginDialogCountryCodeBindingImpl;
import com.bralatec.lib_common.databinding.RewardDialogReceivedBindingImpl;
import com.bralatec.lib_common.databinding.RewardDialogReceivedBindingLandImpl;
import com.bralatec.lib_common.databinding.ShareFragmentFriendBindingImpl;
import com.bralatec.lib_common.databinding.ShareFragmentOtherBindingImpl;
import com.bralatec.lib_common.databinding.ShareFragmentShareDialogBindingImpl;
import com.bralatec.lib_common.databinding.ShareFragmentStationBindingImpl;
import com.bralatec.lib_common.databinding.VlogDialogRewardPickBindingImpl;
import com.bralatec.lib_common.databinding.VlogDialogRewardSuccessBindingImpl;
import com.bralatec.lib_common.databinding.VlogGridItemCoinBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields: every lookup table is static and is written only inside static
 * initializer blocks, then only read. Any number of instances can therefore share the same tables,
 * and a method's result depends only on its arguments. Adding a layout needs four matching edits:
 * a new local id constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a switch case in getDataBinder,
 * and one or more tag keys in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1 and not 0 because SparseIntArray.get returns 0 for a missing key, so 0
     * has to stay free to mean "this layout does not belong to this mapper". The ids run in steps
     * of one from 1 to 42 and serve only as switch labels inside this class.
     */
    private static final int LAYOUT_COMMONCHATGROUPLAYOUT = 1;

    private static final int LAYOUT_COMMONDIALOGCOMMENTINPUT = 2;

    private static final int LAYOUT_COMMONDIALOGCOMMENTINPUTBACK = 3;

    private static final int LAYOUT_COMMONFRAGMENTCOMMENT = 4;

    private static final int LAYOUT_COMMONFRAGMENTCOMMENTDIALOG = 5;

    private static final int LAYOUT_COMMONFRAGMENTCOMMENTDIALOG2 = 6;

    private static final int LAYOUT_COMMONLAYOUTERROR = 7;

    private static final int LAYOUT_COMMONLAYOUTLOADSIRCHATMATEEMPTY = 8;

    private static final int LAYOUT_COMMONLAYOUTLOADSIREMPTYCHATMATE = 9;

    private static final int LAYOUT_COMMONLAYOUTLOADSIRIMEMPTYV2 = 10;

    private static final int LAYOUT_COMMONLAYOUTLOADSIRPH16R12GRA = 11;

    private static final int LAYOUT_COMMONSEARCHUSERITEMHORIZONTAL = 12;

    private static final int LAYOUT_COMMONSEARCHUSERITEMVERTICAL = 13;

    private static final int LAYOUT_DIALOGAPPUPDATE = 14;

    private static final int LAYOUT_DIALOGAPPUPDATELOADPROGRESS = 15;

    private static final int LAYOUT_DIALOGCOURSECARTHINT = 16;

    /**
     * dialog_loadding and dialog_loading are two separate layouts with their own local ids, 17 and
     * 18, their own tags and their own binding classes; merging or renaming either one means
     * changing all four places where its name appears.
     */
    private static final int LAYOUT_DIALOGLOADDING = 17;

    private static final int LAYOUT_DIALOGLOADING = 18;

    private static final int LAYOUT_DIALOGLOADINGPURPLE = 19;

    private static final int LAYOUT_DIALOGNEWTASKSUCCESS = 20;

    private static final int LAYOUT_DIALOGPERMISSIONSEXPLAIN = 21;

    private static final int LAYOUT_DIALOGTOASTWITHICON = 22;

    private static final int LAYOUT_DIALOGVOICERECORD = 23;

    private static final int LAYOUT_FRAGMENTSHARESIMPLE = 24;

    private static final int LAYOUT_LAYOUTBOTTOMLISTACTIONPOPUP = 25;

    private static final int LAYOUT_LAYOUTITEMNEWSACTION = 26;

    private static final int LAYOUT_LAYOUTITEMROLLINGCOMMENT = 27;

    private static final int LAYOUT_LAYOUTPAYMENTPICKER = 28;

    private static final int LAYOUT_LAYOUTPAYMENTPICKERV2 = 29;

    private static final int LAYOUT_LAYOUTTEMPLATEAVATARPENDANT = 30;

    private static final int LAYOUT_LAYOUTTEMPLATEAVATARPENDANTSTUB = 31;

    private static final int LAYOUT_LOGINADAPTERCOUNTRYHEADER = 32;

    private static final int LAYOUT_LOGINADAPTERCOUNTRYITEM = 33;

    private static final int LAYOUT_LOGINDIALOGCOUNTRYCODE = 34;

    /**
     * A single local id covers both the portrait and the landscape variant of
     * reward_dialog_received; the switch case for 35 tells them apart by the tag string and not by
     * the layout id.
     */
    private static final int LAYOUT_REWARDDIALOGRECEIVED = 35;

    private static final int LAYOUT_SHAREFRAGMENTFRIEND = 36;

    private static final int LAYOUT_SHAREFRAGMENTOTHER = 37;

    private static final int LAYOUT_SHAREFRAGMENTSHAREDIALOG = 38;

    private static final int LAYOUT_SHAREFRAGMENTSTATION = 39;

    private static final int LAYOUT_VLOGDIALOGREWARDPICK = 40;

    private static final int LAYOUT_VLOGDIALOGREWARDSUCCESS = 41;

    /**
     * 42 is the highest local id in use, so a new layout would take 43 and needs its own case in
     * getDataBinder, or that method returns null for it.
     */
    private static final int LAYOUT_VLOGGRIDITEMCOIN = 42;

    /**
     * Keyed by R.layout resource id with the local id as value. The initial capacity of 42 matches
     * the 42 puts below, so the backing arrays need no growth while the static block runs;
     * SparseIntArray still grows if more entries are added.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

    static {
        // Each put links one R.layout id to its local constant. The R.layout ids are distinct, so
        // no put overwrites an earlier one, and the table ends with exactly 42 entries.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_chat_group_layout, LAYOUT_COMMONCHATGROUPLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_comment_input, LAYOUT_COMMONDIALOGCOMMENTINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_comment_input_back, LAYOUT_COMMONDIALOGCOMMENTINPUTBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_fragment_comment, LAYOUT_COMMONFRAGMENTCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_fragment_comment_dialog, LAYOUT_COMMONFRAGMENTCOMMENTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_fragment_comment_dialog2, LAYOUT_COMMONFRAGMENTCOMMENTDIALOG2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_error, LAYOUT_COMMONLAYOUTERROR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_load_sir_chatmate_empty, LAYOUT_COMMONLAYOUTLOADSIRCHATMATEEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_load_sir_empty_chatmate, LAYOUT_COMMONLAYOUTLOADSIREMPTYCHATMATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_load_sir_im_empty_v2, LAYOUT_COMMONLAYOUTLOADSIRIMEMPTYV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_layout_load_sir_ph16_r12_gra, LAYOUT_COMMONLAYOUTLOADSIRPH16R12GRA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_search_user_item_horizontal, LAYOUT_COMMONSEARCHUSERITEMHORIZONTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_search_user_item_vertical, LAYOUT_COMMONSEARCHUSERITEMVERTICAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_update_load_progress, LAYOUT_DIALOGAPPUPDATELOADPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_course_cart_hint, LAYOUT_DIALOGCOURSECARTHINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loadding, LAYOUT_DIALOGLOADDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading_purple, LAYOUT_DIALOGLOADINGPURPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_task_success, LAYOUT_DIALOGNEWTASKSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permissions_explain, LAYOUT_DIALOGPERMISSIONSEXPLAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_toast_with_icon, LAYOUT_DIALOGTOASTWITHICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_voice_record, LAYOUT_DIALOGVOICERECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_simple, LAYOUT_FRAGMENTSHARESIMPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_list_action_popup, LAYOUT_LAYOUTBOTTOMLISTACTIONPOPUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_news_action, LAYOUT_LAYOUTITEMNEWSACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_rolling_comment, LAYOUT_LAYOUTITEMROLLINGCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_picker, LAYOUT_LAYOUTPAYMENTPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_payment_picker_v2, LAYOUT_LAYOUTPAYMENTPICKERV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_template_avatar_pendant, LAYOUT_LAYOUTTEMPLATEAVATARPENDANT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_template_avatar_pendant_stub, LAYOUT_LAYOUTTEMPLATEAVATARPENDANTSTUB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_adapter_country_header, LAYOUT_LOGINADAPTERCOUNTRYHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_adapter_country_item, LAYOUT_LOGINADAPTERCOUNTRYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_dialog_country_code, LAYOUT_LOGINDIALOGCOUNTRYCODE);
        // Only one entry for reward_dialog_received, because both of its resource folders share
        // the same R.layout id; the folder is told apart later from the view tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reward_dialog_received, LAYOUT_REWARDDIALOGRECEIVED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_fragment_friend, LAYOUT_SHAREFRAGMENTFRIEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_fragment_other, LAYOUT_SHAREFRAGMENTOTHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_fragment_share_dialog, LAYOUT_SHAREFRAGMENTSHAREDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_fragment_station, LAYOUT_SHAREFRAGMENTSTATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vlog_dialog_reward_pick, LAYOUT_VLOGDIALOGREWARDPICK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vlog_dialog_reward_success, LAYOUT_VLOGDIALOGREWARDSUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vlog_grid_item_coin, LAYOUT_VLOGGRIDITEMCOIN);
    }

    /**
     * Builds the binding for one root view. It takes three steps: resolve layoutId to a local id,
     * require a non-null tag on the view, then let the matching case compare the tag against the
     * expected string and construct the binding class. A layout id this mapper does not know gives
     * null and not an exception, so a caller can try another mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a layout id that is not in the table the lookup yields 0, the guard below fails, and
        // the method falls through to return null without ever reading the view's tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag string names the resource folder, the layout name and an index, for example
            // "layout/dialog_loading_0". It is the only input that decides which binding class is
            // built for a layout that has more than one variant.
            final Object tag = view.getTag();
            // A layout this mapper owns but whose root view has no tag cannot be matched to a
            // binding class, so it fails hard with a RuntimeException. A null return here would
            // read as "unknown layout" instead.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case has the same shape: a tag that equals the expected literal returns a new
            // binding, and any other tag throws IllegalArgumentException with the received value
            // in the message. No case falls through to the next one, since each one ends in return
            // or throw.
            switch(localizedLayoutId) {
                case  LAYOUT_COMMONCHATGROUPLAYOUT: {
                    // Calling equals on the string literal gives false, not an exception, when the
                    // tag is some other object type, so a non-String tag ends up in the
                    // IllegalArgumentException below.
                    if("layout/common_chat_group_layout_0".equals(tag)) {
                        return new CommonChatGroupLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_chat_group_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONDIALOGCOMMENTINPUT: {
                    if("layout/common_dialog_comment_input_0".equals(tag)) {
                        return new CommonDialogCommentInputBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_dialog_comment_input is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONDIALOGCOMMENTINPUTBACK: {
                    if("layout/common_dialog_comment_input_back_0".equals(tag)) {
                        return new CommonDialogCommentInputBackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_dialog_comment_input_back is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONFRAGMENTCOMMENT: {
                    if("layout/common_fragment_comment_0".equals(tag)) {
                        return new CommonFragmentCommentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_fragment_comment is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONFRAGMENTCOMMENTDIALOG: {
                    if("layout/common_fragment_comment_dialog_0".equals(tag)) {
                        return new CommonFragmentCommentDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_fragment_comment_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONFRAGMENTCOMMENTDIALOG2: {
                    if("layout/common_fragment_comment_dialog2_0".equals(tag)) {
                        return new CommonFragmentCommentDialog2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_fragment_comment_dialog2 is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONLAYOUTERROR: {
                    if("layout/common_layout_error_0".equals(tag)) {
                        return new CommonLayoutErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_layout_error is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONLAYOUTLOADSIRCHATMATEEMPTY: {
                    if("layout/common_layout_load_sir_chatmate_empty_0".equals(tag)) {
                        return new CommonLayoutLoadSirChatmateEmptyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_layout_load_sir_chatmate_empty is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONLAYOUTLOADSIREMPTYCHATMATE: {
                    if("layout/common_layout_load_sir_empty_chatmate_0".equals(tag)) {
                        return new CommonLayoutLoadSirEmptyChatmateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_layout_load_sir_empty_chatmate is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONLAYOUTLOADSIRIMEMPTYV2: {
                    if("layout/common_layout_load_sir_im_empty_v2_0".equals(tag)) {
                        return new CommonLayoutLoadSirImEmptyV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_layout_load_sir_im_empty_v2 is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONLAYOUTLOADSIRPH16R12GRA: {
                    if("layout/common_layout_load_sir_ph16_r12_gra_0".equals(tag)) {
                        return new CommonLayoutLoadSirPh16R12GraBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_layout_load_sir_ph16_r12_gra is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONSEARCHUSERITEMHORIZONTAL: {
                    if("layout/common_search_user_item_horizontal_0".equals(tag)) {
                        return new CommonSearchUserItemHorizontalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_search_user_item_horizontal is invalid. Received: " + tag);
                }
                case  LAYOUT_COMMONSEARCHUSERITEMVERTICAL: {
                    if("layout/common_search_user_item_vertical_0".equals(tag)) {
                        return new CommonSearchUserItemVerticalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_search_user_item_vertical is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGAPPUPDATE: {
                    if("layout/dialog_app_update_0".equals(tag)) {
                        return new DialogAppUpdateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGAPPUPDATELOADPROGRESS: {
                    if("layout/dialog_app_update_load_progress_0".equals(tag)) {
                        return new DialogAppUpdateLoadProgressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_app_update_load_progress is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCOURSECARTHINT: {
                    if("layout/dialog_course_cart_hint_0".equals(tag)) {
                        return new DialogCourseCartHintBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_course_cart_hint is invalid. Received: " + tag);
                }
                // Tag "layout/dialog_loadding_0" reaches this case only through
                // R.layout.dialog_loadding. A view inflated from dialog_loading but passed with
                // the dialog_loadding layout id would carry tag "layout/dialog_loading_0" and
                // throw here.
                case  LAYOUT_DIALOGLOADDING: {
                    if("layout/dialog_loadding_0".equals(tag)) {
                        return new DialogLoaddingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_loadding is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLOADING: {
                    if("layout/dialog_loading_0".equals(tag)) {
                        return new DialogLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGLOADINGPURPLE: {
                    if("layout/dialog_loading_purple_0".equals(tag)) {
                        return new DialogLoadingPurpleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_loading_purple is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGNEWTASKSUCCESS: {
                    if("layout/dialog_new_task_success_0".equals(tag)) {
                        return new DialogNewTaskSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_new_task_success is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPERMISSIONSEXPLAIN: {
                    if("layout/dialog_permissions_explain_0".equals(tag)) {
                        return new DialogPermissionsExplainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_permissions_explain is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGTOASTWITHICON: {
                    if("layout/dialog_toast_with_icon_0".equals(tag)) {
                        return new DialogToastWithIconBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_toast_with_icon is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGVOICERECORD: {
                    if("layout/dialog_voice_record_0".equals(tag)) {
                        return new DialogVoiceRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_voice_record is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSHARESIMPLE: {
                    if("layout/fragment_share_simple_0".equals(tag)) {
                        return new FragmentShareSimpleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_share_simple is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTBOTTOMLISTACTIONPOPUP: {
                    if("layout/layout_bottom_list_action_popup_0".equals(tag)) {
                        return new LayoutBottomListActionPopupBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_bottom_list_action_popup is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTITEMNEWSACTION: {
                    if("layout/layout_item_news_action_0".equals(tag)) {
                        return new LayoutItemNewsActionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_item_news_action is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTITEMROLLINGCOMMENT: {
                    if("layout/layout_item_rolling_comment_0".equals(tag)) {
                        return new LayoutItemRollingCommentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_item_rolling_comment is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTPAYMENTPICKER: {
                    if("layout/layout_payment_picker_0".equals(tag)) {
                        return new LayoutPaymentPickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_payment_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTPAYMENTPICKERV2: {
                    if("layout/layout_payment_picker_v2_0".equals(tag)) {
                        return new LayoutPaymentPickerV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_payment_picker_v2 is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTTEMPLATEAVATARPENDANT: {
                    if("layout/layout_template_avatar_pendant_0".equals(tag)) {
                        return new LayoutTemplateAvatarPendantBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_template_avatar_pendant is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTTEMPLATEAVATARPENDANTSTUB: {
                    if("layout/layout_template_avatar_pendant_stub_0".equals(tag)) {
                        return new LayoutTemplateAvatarPendantStubBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_template_avatar_pendant_stub is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINADAPTERCOUNTRYHEADER: {
                    if("layout/login_adapter_country_header_0".equals(tag)) {
                        return new LoginAdapterCountryHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_adapter_country_header is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINADAPTERCOUNTRYITEM: {
                    if("layout/login_adapter_country_item_0".equals(tag)) {
                        return new LoginAdapterCountryItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_adapter_country_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINDIALOGCOUNTRYCODE: {
                    if("layout/login_dialog_country_code_0".equals(tag)) {
                        return new LoginDialogCountryCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_dialog_country_code is invalid. Received: " + tag);
                }
                // The only case with two accepted tags. Tag "layout/reward_dialog_received_0"
                // builds RewardDialogReceivedBindingImpl, tag
                // "layout-land/reward_dialog_received_0" builds
                // RewardDialogReceivedBindingLandImpl, and any other tag, such as
                // "layout-port/reward_dialog_received_0", throws. The caller passes the same
                // layout id for both variants.
                case  LAYOUT_REWARDDIALOGRECEIVED: {
                    if("layout/reward_dialog_received_0".equals(tag)) {
                        return new RewardDialogReceivedBindingImpl(component, view);
                    }
                    if("layout-land/reward_dialog_received_0".equals(tag)) {
                        return new RewardDialogReceivedBindingLandImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for reward_dialog_received is invalid. Received: " + tag);
                }
                case  LAYOUT_SHAREFRAGMENTFRIEND: {
                    if("layout/share_fragment_friend_0".equals(tag)) {
                        return new ShareFragmentFriendBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for share_fragment_friend is invalid. Received: " + tag);
                }
                case  LAYOUT_SHAREFRAGMENTOTHER: {
                    if("layout/share_fragment_other_0".equals(tag)) {
                        return new ShareFragmentOtherBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for share_fragment_other is invalid. Received: " + tag);
                }
                case  LAYOUT_SHAREFRAGMENTSHAREDIALOG: {
                    if("layout/share_fragment_share_dialog_0".equals(tag)) {
                        return new ShareFragmentShareDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for share_fragment_share_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_SHAREFRAGMENTSTATION: {
                    if("layout/share_fragment_station_0".equals(tag)) {
                        return new ShareFragmentStationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for share_fragment_station is invalid. Received: " + tag);
                }
                case  LAYOUT_VLOGDIALOGREWARDPICK: {
                    if("layout/vlog_dialog_reward_pick_0".equals(tag)) {
                        return new VlogDialogRewardPickBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vlog_dialog_reward_pick is invalid. Received: " + tag);
                }
                case  LAYOUT_VLOGDIALOGREWARDSUCCESS: {
                    if("layout/vlog_dialog_reward_success_0".equals(tag)) {
                        return new VlogDialogRewardSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vlog_dialog_reward_success is invalid. Received: " + tag);
                }
                case  LAYOUT_VLOGGRIDITEMCOIN: {
                    if("layout/vlog_grid_item_coin_0".equals(tag)) {
                        return new VlogGridItemCoinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for vlog_grid_item_coin is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is unknown to this mapper, because every matched case
        // either returns or throws before this point.
        return null;
    }

    /**
     * Overload for a layout whose root is made of several views. It resolves the layout id and
     * demands a tag on the first view exactly like the single-view version, but it has no switch;
     * every path that does not throw returns null, for all layouts of this mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // Guards against a null or empty array before views[0] is read below, which would
        // otherwise throw NullPointerException or ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; the remaining views in the array are never
            // read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a tag string to its R.layout id. The first access to InnerLayoutIdLookup
     * triggers its static block, so the table is built on the first call and not when this class
     * loads. Example: "layout-land/reward_dialog_received_0" and "layout/reward_dialog_received_0"
     * both return R.layout.reward_dialog_received.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 right away instead of being passed to the HashMap; 0 is also what
        // unknown tags return, so callers get a single "not found" value for both cases.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The map stores boxed Integer values, so the null check has to come before unboxing;
        // returning tmpVal directly for an unknown tag would throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding variable id into its name. SparseArray.get returns null for a key that is
     * absent, and the table holds only key 0, so id 0 gives "_all" and every other id gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Lists the mappers of the modules this one builds on, so that layouts and ids unknown here
     * can be looked up through them. A new list and three new mapper instances are created on each
     * call; the capacity of 3 matches the three adds, so the list never grows.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.bralatec.lib_base.DataBinderMapperImpl());
        return result;
    }

    /**
     * Kept in a nested class so that the JVM initializes it, and runs its static block, only when
     * getLayoutId first reads sKeys. Code that only creates bindings never pays for building this
     * map.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keyed by tag string with the R.layout id as value. It holds 43 entries, one per layout
         * plus a second tag for the landscape reward_dialog_received. With a requested capacity of
         * 43, HashMap rounds the table up to 64 buckets with a resize threshold of 48 at load
         * factor 0.75, so all 43 puts fit without a resize.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

        static {
            // Each key has to match, character for character, the literal that getDataBinder
            // compares in the case for the same layout. Otherwise getLayoutId would resolve a tag
            // that getDataBinder then rejects, or the other way round.
            sKeys.put("layout/common_chat_group_layout_0", R.layout.common_chat_group_layout);
            sKeys.put("layout/common_dialog_comment_input_0", R.layout.common_dialog_comment_input);
            sKeys.put("layout/common_dialog_comment_input_back_0", R.layout.common_dialog_comment_input_back);
            sKeys.put("layout/common_fragment_comment_0", R.layout.common_fragment_comment);
            sKeys.put("layout/common_fragment_comment_dialog_0", R.layout.common_fragment_comment_dialog);
            sKeys.put("layout/common_fragment_comment_dialog2_0", R.layout.common_fragment_comment_dialog2);
            sKeys.put("layout/common_layout_error_0", R.layout.common_layout_error);
            sKeys.put("layout/common_layout_load_sir_chatmate_empty_0", R.layout.common_layout_load_sir_chatmate_empty);
            sKeys.put("layout/common_layout_load_sir_empty_chatmate_0", R.layout.common_layout_load_sir_empty_chatmate);
            sKeys.put("layout/common_layout_load_sir_im_empty_v2_0", R.layout.common_layout_load_sir_im_empty_v2);
            sKeys.put("layout/common_layout_load_sir_ph16_r12_gra_0", R.layout.common_layout_load_sir_ph16_r12_gra);
            sKeys.put("layout/common_search_user_item_horizontal_0", R.layout.common_search_user_item_horizontal);
            sKeys.put("layout/common_search_user_item_vertical_0", R.layout.common_search_user_item_vertical);
            sKeys.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
            sKeys.put("layout/dialog_app_update_load_progress_0", R.layout.dialog_app_update_load_progress);
            sKeys.put("layout/dialog_course_cart_hint_0", R.layout.dialog_course_cart_hint);
            sKeys.put("layout/dialog_loadding_0", R.layout.dialog_loadding);
            sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
            sKeys.put("layout/dialog_loading_purple_0", R.layout.dialog_loading_purple);
            sKeys.put("layout/dialog_new_task_success_0", R.layout.dialog_new_task_success);
            sKeys.put("layout/dialog_permissions_explain_0", R.layout.dialog_permissions_explain);
            sKeys.put("layout/dialog_toast_with_icon_0", R.layout.dialog_toast_with_icon);
            sKeys.put("layout/dialog_voice_record_0", R.layout.dialog_voice_record);
            sKeys.put("layout/fragment_share_simple_0", R.layout.fragment_share_simple);
            sKeys.put("layout/layout_bottom_list_action_popup_0", R.layout.layout_bottom_list_action_popup);
            sKeys.put("layout/layout_item_news_action_0", R.layout.layout_item_news_action);
            sKeys.put("layout/layout_item_rolling_comment_0", R.layout.layout_item_rolling_comment);
            sKeys.put("layout/layout_payment_picker_0", R.layout.layout_payment_picker);
            sKeys.put("layout/layout_payment_picker_v2_0", R.layout.layout_payment_picker_v2);
            sKeys.put("layout/layout_template_avatar_pendant_0", R.layout.layout_template_avatar_pendant);
            sKeys.put("layout/layout_template_avatar_pendant_stub_0", R.layout.layout_template_avatar_pendant_stub);
            sKeys.put("layout/login_adapter_country_header_0", R.layout.login_adapter_country_header);
            sKeys.put("layout/login_adapter_country_item_0", R.layout.login_adapter_country_item);
            sKeys.put("layout/login_dialog_country_code_0", R.layout.login_dialog_country_code);
            sKeys.put("layout/reward_dialog_received_0", R.layout.reward_dialog_received);
            // Two different keys with the same value: both reward_dialog_received tags map back to
            // one layout id, which is why this map has one more entry than
            // INTERNAL_LAYOUT_ID_LOOKUP.
            sKeys.put("layout-land/reward_dialog_received_0", R.layout.reward_dialog_received);
            sKeys.put("layout/share_fragment_friend_0", R.layout.share_fragment_friend);
            sKeys.put("layout/share_fragment_other_0", R.layout.share_fragment_other);
            sKeys.put("layout/share_fragment_share_dialog_0", R.layout.share_fragment_share_dialog);
            sKeys.put("layout/share_fragment_station_0", R.layout.share_fragment_station);
            sKeys.put("layout/vlog_dialog_reward_pick_0", R.layout.vlog_dialog_reward_pick);
            sKeys.put("layout/vlog_dialog_reward_success_0", R.layout.vlog_dialog_reward_success);
            sKeys.put("layout/vlog_grid_item_coin_0", R.layout.vlog_grid_item_coin);
        }
    }

    /**
     * Also a nested class, so its table is built only on the first call to convertBrIdToString.
     */
    private static class InnerBrLookup {
        /**
         * Capacity 1 matches the single entry put below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0 is the only binding variable id named in this mapper, so any lookup of another
            // id through convertBrIdToString finds nothing here.
            sKeys.put(0, "_all");
        }
    }
}
