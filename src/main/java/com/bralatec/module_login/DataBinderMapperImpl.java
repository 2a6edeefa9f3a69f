/*
 * Maps this module's data-bound layouts to their binding classes for the androidx data binding
 * library. A layout resource id is first turned into a dense internal number from 1 to 105 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then picks one of three switch helpers by block of 50
 * and builds the binding only if the root view's tag equals the expected layout tag string.
 * getLayoutId runs the reverse path, from tag string to resource id; convertBrIdToString turns
 * binding variable ids into names; and collectDependencies lists the mappers of other libraries
 * and modules. Every table is static and filled once in a static initializer, and the class
 * declares no instance fields.
 */
package com.bralatec.module_login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_login.databinding.ActivityAdolescentModeDialogBindingImpl;
import com.bralatec.module_login.databinding.ActivityPointsFlowBindingImpl;
import com.bralatec.module_login.databinding.ActivityPointsFlowV2BindingImpl;
import com.bralatec.module_login.databinding.ActivityPointsRankingSimpleBindingImpl;
import com.bralatec.module_login.databinding.ActivityPointsRankingSimpleV2BindingImpl;
import com.bralatec.module_login.databinding.ActivityPointsRankingV2BindingImpl;
import com.bralatec.module_login.databinding.ActivitySelectTagBindingImpl;
import com.bralatec.module_login.databinding.ActivitySettingAdolescentSetPwdBindingImpl;
import com.bralatec.module_login.databinding.ActivitySettingCloseAdolescentBindingImpl;
import com.bralatec.module_login.databinding.ActivitySettingSchoolNameBindingImpl;
import com.bralatec.module_login.databinding.ActivityUserFavStudyTargetBindingImpl;
import com.bralatec.module_login.databinding.ActivityUserFavStudyTargetV0BindingImpl;
import com.bralatec.module_login.databinding.DialogAdolescentModePromptBindingImpl;
import com.bralatec.module_login.databinding.DialogAvatarPendantExchangeBindingImpl;
import com.bralatec.module_login.databinding.DialogMineRecordBindingImpl;
import com.bralatec.module_login.databinding.DialogPointsTaskSuccessBindingImpl;
import com.bralatec.module_login.databinding.FragmentAvatarPointsExchangerBindingImpl;
import com.bralatec.module_login.databinding.FragmentPointsFlowBindingImpl;
import com.bralatec.module_login.databinding.LayoutItemCourseExchangeContentBindingImpl;
import com.bralatec.module_login.databinding.LayoutItemPendantContentBindingImpl;
import com.bralatec.module_login.databinding.LayoutItemPointsFlowBindingImpl;
import com.bralatec.module_login.databinding.LayoutItemPointsRankingBindingImpl;
import com.bralatec.module_login.databinding.LayoutItemPointsRankingWithPendantBindingImpl;
import com.bralatec.module_login.databinding.LayoutItemPointsTaskBindingImpl;
import com.bralatec.module_login.databinding.LayoutItemUserFavTargetBindingImpl;
import com.bralatec.module_login.databinding.LayoutItemUserFavTargetsBindingImpl;
import com.bralatec.module_login.databinding.LayoutMergeRankingHeaderItemBindingImpl;
import com.bralatec.module_login.databinding.LayoutPointsCheckInItemBindingImpl;
import com.bralatec.module_login.databinding.LayoutPointsCheckInItemV2BindingImpl;
import com.bralatec.module_login.databinding.LayoutPointsRankingHeaderBindingImpl;
import com.bralatec.module_login.databinding.LayoutPointsRankingHeaderV2BindingImpl;
import com.bralatec.module_login.databinding.LayoutTaskHomeBindingImpl;
import com.bralatec.module_login.databinding.LoginActivityBindPhoneNumberBindingImpl;
import com.bralatec.module_login.databinding.LoginActivityFeedBindingImpl;
import com.bralatec.module_login.databinding.LoginActivityLoginBindingImpl;
import com.bralatec.module_login.databinding.LoginActivityModifyPasswordBindingImpl;
import com.bralatec.module_login.databinding.LoginActivityOneKeyLoginBindingImpl;
import com.bralatec.module_login.databinding.LoginActivityPassBindingImpl;
import com.bralatec.module_login.databinding.LoginActivityReportBindingImpl;
import com.bralatec.module_login.databinding.LoginActivitySplashBindingImpl;
import com.bralatec.module_login.databinding.LoginActivityUserProfileBindingImpl;
import com.bralatec.module_login.databinding.LoginAdapterFeedbackImageBindingImpl;
import com.bralatec.module_login.databinding.LoginChatVoiceVideoDialogBindingImpl;
import com.bralatec.module_login.databinding.LoginDialogUserAgreeBindingImpl;
import com.bralatec.module_login.databinding.LoginFragmentLoginTypeBindingImpl;
import com.bralatec.module_login.databinding.LoginFrgPassBindingImpl;
import com.bralatec.module_login.databinding.LoginFrgVerifyBindingImpl;
import com.bralatec.module_login.databinding.LoginItemFeedbackAddBindingImpl;
import com.bralatec.module_login.databinding.LoginPopCommentdCodeLayoutBindingImpl;
import com.bralatec.module_login.databinding.LoginViewPagerBindingImpl;
import com.bralatec.module_login.databinding.MyActivityAboutBindingImpl;
import com.bralatec.module_login.databinding.MyActivityAccountAndSafeBindingImpl;
import com.bralatec.module_login.databinding.MyActivityAccountLogoutBindingImpl;
import com.bralatec.module_login.databinding.MyActivityAccountVerifyBindingImpl;
import com.bralatec.module_login.databinding.MyActivityAvatarBindingImpl;
import com.bralatec.module_login.databinding.MyActivityBlackNameBindingImpl;
import com.bralatec.module_login.databinding.MyActivityClearCacheBindingImpl;
import com.bralatec.module_login.databinding.MyActivityContactUsBindingImpl;
import com.bralatec.module_login.databinding.MyActivityCouponWebViewBindingImpl;
import com.bralatec.module_login.databinding.MyActivityCouponsBindingImpl;
import com.bralatec.module_login.databinding.MyActivityLanguageLevelBindingImpl;
import com.bralatec.module_login.databinding.MyActivityMineRecordBindingImpl;
import com.bralatec.module_login.databinding.MyActivityNewPhoneNumberBindingImpl;
import com.bralatec.module_login.databinding.MyActivityPasswordRecoveryBindingImpl;
import com.bralatec.module_login.databinding.MyActivityPersonalCenterBindingImpl;
import com.bralatec.module_login.databinding.MyActivityPersonalInformationBindingImpl;
import com.bralatec.module_login.databinding.MyActivityPointsExchangerHomeBindingImpl;
import com.bralatec.module_login.databinding.MyActivityPointsExchangerHomeV2BindingImpl;
import com.bralatec.module_login.databinding.MyActivityPointsTaskV2BindingImpl;
import com.bralatec.module_login.databinding.MyActivityPointsTaskV3BindingImpl;
import com.bralatec.module_login.databinding.MyActivityPrivacySettingBindingImpl;
import com.bralatec.module_login.databinding.MyActivityPublishBindingImpl;
import com.bralatec.module_login.databinding.MyActivitySchoolBindingImpl;
import com.bralatec.module_login.databinding.MyActivitySettingBindingImpl;
import com.bralatec.module_login.databinding.MyActivitySettingNotificationBindingImpl;
import com.bralatec.module_login.databinding.MyActivitySettingNotificationV2BindingImpl;
import com.bralatec.module_login.databinding.MyActivitySettingRecommendationBindingImpl;
import com.bralatec.module_login.databinding.MyActivitySignBindingImpl;
import com.bralatec.module_login.databinding.MyActivityStudyTargetBindingImpl;
import com.bralatec.module_login.databinding.MyActivityTaskHomeSimpleBindingImpl;
import com.bralatec.module_login.databinding.MyActivityTaskHomeSimpleV2BindingImpl;
import com.bralatec.module_login.databinding.MyActivityTaskHomeV2BindingImpl;
import com.bralatec.module_login.databinding.MyActivityUserNameBindingImpl;
import com.bralatec.module_login.databinding.MyActivityUserPendantBindingImpl;
import com.bralatec.module_login.databinding.MyActivityVerificationCodeVerificationBindingImpl;
import com.bralatec.module_login.databinding.MyActivityYouthModeBindingImpl;
import com.bralatec.module_login.databinding.MyDialogCouponCommonBindingImpl;
import com.bralatec.module_login.databinding.MyDialogCouponConfirmBindingImpl;
import com.bralatec.module_login.databinding.MyDialogCouponNewerBindingImpl;
import com.bralatec.module_login.databinding.MyDialogCouponNormalV2BindingImpl;
import com.bralatec.module_login.databinding.MyDialogCouponNoticeBindingImpl;
import com.bralatec.module_login.databinding.MyDialogCouponPromotionCourseBindingImpl;
import com.bralatec.module_login.databinding.MyDialogCouponSuccessBindingImpl;
import com.bralatec.module_login.databinding.MyDialogCouponZeroCourseBindingImpl;
import com.bralatec.module_login.databinding.MyDialogDatePickerBindingImpl;
import com.bralatec.module_login.databinding.MyDialogGptPromotionBindingImpl;
import com.bralatec.module_login.databinding.MyDialogRedeemCouponBindingImpl;
import com.bralatec.module_login.databinding.MyDialogRedeemSuccessBindingImpl;
import com.bralatec.module_login.databinding.MyDialogStudyTargetSettingsBindingImpl;
import com.bralatec.module_login.databinding.MyDialogVipCardPromotionBindingImpl;
import com.bralatec.module_login.databinding.MyFragmentCouponsBindingImpl;
import com.bralatec.module_login.databinding.MyFragmentMeBindingImpl;
import com.bralatec.module_login.databinding.MyFragmentPointsTaskBindingImpl;
import com.bralatec.module_login.databinding.MyOthersPcV3BindingImpl;
import com.bralatec.module_login.databinding.MyPcPartOtherBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every override here is a lookup on static tables, so any number of instances behave the same.
 * For a layout to bind, four things must agree: its LAYOUT_ constant, its
 * INTERNAL_LAYOUT_ID_LOOKUP entry, its case and tag string in the right helper switch, and its
 * InnerLayoutIdLookup entry. If one of these is left out, getDataBinder returns null or
 * getLayoutId returns 0 for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 105 with no gaps and no repeats, and 0 is never assigned.
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats anything not above 0
   * as a layout it does not know. The numeric value, not the declaration order, decides which
   * helper method handles a layout.
   */
  private static final int LAYOUT_ACTIVITYADOLESCENTMODEDIALOG = 1;

  private static final int LAYOUT_ACTIVITYPOINTSFLOW = 2;

  private static final int LAYOUT_ACTIVITYPOINTSFLOWV2 = 3;

  private static final int LAYOUT_ACTIVITYPOINTSRANKINGSIMPLE = 4;

  private static final int LAYOUT_ACTIVITYPOINTSRANKINGSIMPLEV2 = 5;

  private static final int LAYOUT_ACTIVITYPOINTSRANKINGV2 = 6;

  private static final int LAYOUT_ACTIVITYSELECTTAG = 7;

  private static final int LAYOUT_ACTIVITYSETTINGADOLESCENTSETPWD = 8;

  private static final int LAYOUT_ACTIVITYSETTINGCLOSEADOLESCENT = 9;

  private static final int LAYOUT_ACTIVITYSETTINGSCHOOLNAME = 10;

  private static final int LAYOUT_ACTIVITYUSERFAVSTUDYTARGET = 11;

  private static final int LAYOUT_ACTIVITYUSERFAVSTUDYTARGETV0 = 12;

  private static final int LAYOUT_DIALOGADOLESCENTMODEPROMPT = 13;

  private static final int LAYOUT_DIALOGAVATARPENDANTEXCHANGE = 14;

  private static final int LAYOUT_DIALOGMINERECORD = 15;

  private static final int LAYOUT_DIALOGPOINTSTASKSUCCESS = 16;

  private static final int LAYOUT_FRAGMENTAVATARPOINTSEXCHANGER = 17;

  private static final int LAYOUT_FRAGMENTPOINTSFLOW = 18;

  private static final int LAYOUT_LAYOUTITEMCOURSEEXCHANGECONTENT = 19;

  private static final int LAYOUT_LAYOUTITEMPENDANTCONTENT = 20;

  private static final int LAYOUT_LAYOUTITEMPOINTSFLOW = 21;

  private static final int LAYOUT_LAYOUTITEMPOINTSRANKING = 22;

  private static final int LAYOUT_LAYOUTITEMPOINTSRANKINGWITHPENDANT = 23;

  private static final int LAYOUT_LAYOUTITEMPOINTSTASK = 24;

  private static final int LAYOUT_LAYOUTITEMUSERFAVTARGET = 25;

  private static final int LAYOUT_LAYOUTITEMUSERFAVTARGETS = 26;

  private static final int LAYOUT_LAYOUTMERGERANKINGHEADERITEM = 27;

  private static final int LAYOUT_LAYOUTPOINTSCHECKINITEM = 28;

  private static final int LAYOUT_LAYOUTPOINTSCHECKINITEMV2 = 29;

  private static final int LAYOUT_LAYOUTPOINTSRANKINGHEADER = 30;

  private static final int LAYOUT_LAYOUTPOINTSRANKINGHEADERV2 = 31;

  private static final int LAYOUT_LAYOUTTASKHOME = 32;

  private static final int LAYOUT_LOGINACTIVITYBINDPHONENUMBER = 33;

  private static final int LAYOUT_LOGINACTIVITYFEED = 34;

  private static final int LAYOUT_LOGINACTIVITYLOGIN = 35;

  private static final int LAYOUT_LOGINACTIVITYMODIFYPASSWORD = 36;

  private static final int LAYOUT_LOGINACTIVITYONEKEYLOGIN = 37;

  private static final int LAYOUT_LOGINACTIVITYPASS = 38;

  private static final int LAYOUT_LOGINACTIVITYREPORT = 39;

  private static final int LAYOUT_LOGINACTIVITYSPLASH = 40;

  private static final int LAYOUT_LOGINACTIVITYUSERPROFILE = 41;

  private static final int LAYOUT_LOGINADAPTERFEEDBACKIMAGE = 42;

  private static final int LAYOUT_LOGINCHATVOICEVIDEODIALOG = 43;

  private static final int LAYOUT_LOGINDIALOGUSERAGREE = 44;

  private static final int LAYOUT_LOGINFRAGMENTLOGINTYPE = 45;

  private static final int LAYOUT_LOGINFRGPASS = 46;

  private static final int LAYOUT_LOGINFRGVERIFY = 47;

  private static final int LAYOUT_LOGINITEMFEEDBACKADD = 48;

  private static final int LAYOUT_LOGINPOPCOMMENTDCODELAYOUT = 49;

  /**
   * 50 is the last id of the first block, since (50 - 1) / 50 = 0, so this layout's case has to
   * live in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_LOGINVIEWPAGER = 50;

  /**
   * 51 opens the second block, since (51 - 1) / 50 = 1, which routes it to
   * internalGetViewDataBinding1; its case lives there, not in the first helper.
   */
  private static final int LAYOUT_MYACTIVITYABOUT = 51;

  private static final int LAYOUT_MYACTIVITYACCOUNTANDSAFE = 52;

  private static final int LAYOUT_MYACTIVITYACCOUNTLOGOUT = 53;

  private static final int LAYOUT_MYACTIVITYACCOUNTVERIFY = 54;

  private static final int LAYOUT_MYACTIVITYAVATAR = 55;

  private static final int LAYOUT_MYACTIVITYBLACKNAME = 56;

  private static final int LAYOUT_MYACTIVITYCLEARCACHE = 57;

  private static final int LAYOUT_MYACTIVITYCONTACTUS = 58;

  /**
   * The coupons list is 60 while the coupon web view below is 59, so declaration order here
   * differs from numeric order. Both lie in the 51 to 100 block, so the choice of helper is the
   * same for both. The static initializer and the switch list 59 before 60.
   */
  private static final int LAYOUT_MYACTIVITYCOUPONS = 60;

  private static final int LAYOUT_MYACTIVITYCOUPONWEBVIEW = 59;

  private static final int LAYOUT_MYACTIVITYLANGUAGELEVEL = 61;

  private static final int LAYOUT_MYACTIVITYMINERECORD = 62;

  private static final int LAYOUT_MYACTIVITYNEWPHONENUMBER = 63;

  private static final int LAYOUT_MYACTIVITYPASSWORDRECOVERY = 64;

  private static final int LAYOUT_MYACTIVITYPERSONALCENTER = 65;

  private static final int LAYOUT_MYACTIVITYPERSONALINFORMATION = 66;

  private static final int LAYOUT_MYACTIVITYPOINTSEXCHANGERHOME = 67;

  private static final int LAYOUT_MYACTIVITYPOINTSEXCHANGERHOMEV2 = 68;

  private static final int LAYOUT_MYACTIVITYPOINTSTASKV2 = 69;

  private static final int LAYOUT_MYACTIVITYPOINTSTASKV3 = 70;

  private static final int LAYOUT_MYACTIVITYPRIVACYSETTING = 71;

  private static final int LAYOUT_MYACTIVITYPUBLISH = 72;

  private static final int LAYOUT_MYACTIVITYSCHOOL = 73;

  private static final int LAYOUT_MYACTIVITYSETTING = 74;

  private static final int LAYOUT_MYACTIVITYSETTINGNOTIFICATION = 75;

  private static final int LAYOUT_MYACTIVITYSETTINGNOTIFICATIONV2 = 76;

  private static final int LAYOUT_MYACTIVITYSETTINGRECOMMENDATION = 77;

  private static final int LAYOUT_MYACTIVITYSIGN = 78;

  private static final int LAYOUT_MYACTIVITYSTUDYTARGET = 79;

  private static final int LAYOUT_MYACTIVITYTASKHOMESIMPLE = 80;

  private static final int LAYOUT_MYACTIVITYTASKHOMESIMPLEV2 = 81;

  private static final int LAYOUT_MYACTIVITYTASKHOMEV2 = 82;

  private static final int LAYOUT_MYACTIVITYUSERNAME = 83;

  private static final int LAYOUT_MYACTIVITYUSERPENDANT = 84;

  private static final int LAYOUT_MYACTIVITYVERIFICATIONCODEVERIFICATION = 85;

  private static final int LAYOUT_MYACTIVITYYOUTHMODE = 86;

  private static final int LAYOUT_MYDIALOGCOUPONCOMMON = 87;

  private static final int LAYOUT_MYDIALOGCOUPONCONFIRM = 88;

  private static final int LAYOUT_MYDIALOGCOUPONNEWER = 89;

  private static final int LAYOUT_MYDIALOGCOUPONNORMALV2 = 90;

  private static final int LAYOUT_MYDIALOGCOUPONNOTICE = 91;

  private static final int LAYOUT_MYDIALOGCOUPONPROMOTIONCOURSE = 92;

  private static final int LAYOUT_MYDIALOGCOUPONSUCCESS = 93;

  private static final int LAYOUT_MYDIALOGCOUPONZEROCOURSE = 94;

  private static final int LAYOUT_MYDIALOGDATEPICKER = 95;

  private static final int LAYOUT_MYDIALOGGPTPROMOTION = 96;

  private static final int LAYOUT_MYDIALOGREDEEMCOUPON = 97;

  private static final int LAYOUT_MYDIALOGREDEEMSUCCESS = 98;

  private static final int LAYOUT_MYDIALOGSTUDYTARGETSETTINGS = 99;

  /**
   * 100 is the last id of the second block, since (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_MYDIALOGVIPCARDPROMOTION = 100;

  /**
   * 101 starts the third block, since (101 - 1) / 50 = 2, so it is handled by
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_MYFRAGMENTCOUPONS = 101;

  private static final int LAYOUT_MYFRAGMENTME = 102;

  private static final int LAYOUT_MYFRAGMENTPOINTSTASK = 103;

  private static final int LAYOUT_MYOTHERSPCV3 = 104;

  /**
   * 105 is the highest id, and the initial sizes given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.sKeys equal this count. Ids up to 150 would still route to the third
   * helper. An id of 151 or more would give block 3, for which getDataBinder has no case, so it
   * would get null.
   */
  private static final int LAYOUT_MYPCPARTOTHER = 105;

  /**
   * Maps an R.layout resource id to the dense internal id defined above. The switches below match
   * on these internal values, never on R.layout ids. The initial capacity of 105 equals the number
   * of puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(105);

  static {
    // Each put pairs a resource id with its constant. A second put for the same resource id would
    // replace the first and silently send that layout to a different case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_adolescent_mode_dialog, LAYOUT_ACTIVITYADOLESCENTMODEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_points_flow, LAYOUT_ACTIVITYPOINTSFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_points_flow_v2, LAYOUT_ACTIVITYPOINTSFLOWV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_points_ranking_simple, LAYOUT_ACTIVITYPOINTSRANKINGSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_points_ranking_simple_v2, LAYOUT_ACTIVITYPOINTSRANKINGSIMPLEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_points_ranking_v2, LAYOUT_ACTIVITYPOINTSRANKINGV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_tag, LAYOUT_ACTIVITYSELECTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_adolescent_set_pwd, LAYOUT_ACTIVITYSETTINGADOLESCENTSETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_close_adolescent, LAYOUT_ACTIVITYSETTINGCLOSEADOLESCENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_school_name, LAYOUT_ACTIVITYSETTINGSCHOOLNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_fav_study_target, LAYOUT_ACTIVITYUSERFAVSTUDYTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_fav_study_target_v0, LAYOUT_ACTIVITYUSERFAVSTUDYTARGETV0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_adolescent_mode_prompt, LAYOUT_DIALOGADOLESCENTMODEPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_avatar_pendant_exchange, LAYOUT_DIALOGAVATARPENDANTEXCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mine_record, LAYOUT_DIALOGMINERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_points_task_success, LAYOUT_DIALOGPOINTSTASKSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_avatar_points_exchanger, LAYOUT_FRAGMENTAVATARPOINTSEXCHANGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_points_flow, LAYOUT_FRAGMENTPOINTSFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_course_exchange_content, LAYOUT_LAYOUTITEMCOURSEEXCHANGECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_pendant_content, LAYOUT_LAYOUTITEMPENDANTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_points_flow, LAYOUT_LAYOUTITEMPOINTSFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_points_ranking, LAYOUT_LAYOUTITEMPOINTSRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_points_ranking_with_pendant, LAYOUT_LAYOUTITEMPOINTSRANKINGWITHPENDANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_points_task, LAYOUT_LAYOUTITEMPOINTSTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_user_fav_target, LAYOUT_LAYOUTITEMUSERFAVTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_user_fav_targets, LAYOUT_LAYOUTITEMUSERFAVTARGETS);
    // The merge ranking header item is the only layout that also resolves through the View[]
    // overload of getDataBinder. This one entry serves both overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_merge_ranking_header_item, LAYOUT_LAYOUTMERGERANKINGHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_points_check_in_item, LAYOUT_LAYOUTPOINTSCHECKINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_points_check_in_item_v2, LAYOUT_LAYOUTPOINTSCHECKINITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_points_ranking_header, LAYOUT_LAYOUTPOINTSRANKINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_points_ranking_header_v2, LAYOUT_LAYOUTPOINTSRANKINGHEADERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_task_home, LAYOUT_LAYOUTTASKHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_bind_phone_number, LAYOUT_LOGINACTIVITYBINDPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_feed, LAYOUT_LOGINACTIVITYFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_login, LAYOUT_LOGINACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_modify_password, LAYOUT_LOGINACTIVITYMODIFYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_one_key_login, LAYOUT_LOGINACTIVITYONEKEYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_pass, LAYOUT_LOGINACTIVITYPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_report, LAYOUT_LOGINACTIVITYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_splash, LAYOUT_LOGINACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_user_profile, LAYOUT_LOGINACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_adapter_feedback_image, LAYOUT_LOGINADAPTERFEEDBACKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_chat_voice_video_dialog, LAYOUT_LOGINCHATVOICEVIDEODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_dialog_user_agree, LAYOUT_LOGINDIALOGUSERAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment_login_type, LAYOUT_LOGINFRAGMENTLOGINTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_frg_pass, LAYOUT_LOGINFRGPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_frg_verify, LAYOUT_LOGINFRGVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_item_feedback_add, LAYOUT_LOGINITEMFEEDBACKADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_pop_commentd_code_layout, LAYOUT_LOGINPOPCOMMENTDCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_view_pager, LAYOUT_LOGINVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_about, LAYOUT_MYACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_account_and_safe, LAYOUT_MYACTIVITYACCOUNTANDSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_account_logout, LAYOUT_MYACTIVITYACCOUNTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_account_verify, LAYOUT_MYACTIVITYACCOUNTVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_avatar, LAYOUT_MYACTIVITYAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_black_name, LAYOUT_MYACTIVITYBLACKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_clear_cache, LAYOUT_MYACTIVITYCLEARCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_contact_us, LAYOUT_MYACTIVITYCONTACTUS);
    // Registered before my_activity_coupons, in the numeric order 59 then 60, not in the order the
    // constants were declared.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_coupon_web_view, LAYOUT_MYACTIVITYCOUPONWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_coupons, LAYOUT_MYACTIVITYCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_language_level, LAYOUT_MYACTIVITYLANGUAGELEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_mine_record, LAYOUT_MYACTIVITYMINERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_new_phone_number, LAYOUT_MYACTIVITYNEWPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_password_recovery, LAYOUT_MYACTIVITYPASSWORDRECOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_personal_center, LAYOUT_MYACTIVITYPERSONALCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_personal_information, LAYOUT_MYACTIVITYPERSONALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_points_exchanger_home, LAYOUT_MYACTIVITYPOINTSEXCHANGERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_points_exchanger_home_v2, LAYOUT_MYACTIVITYPOINTSEXCHANGERHOMEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_points_task_v2, LAYOUT_MYACTIVITYPOINTSTASKV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_points_task_v3, LAYOUT_MYACTIVITYPOINTSTASKV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_privacy_setting, LAYOUT_MYACTIVITYPRIVACYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_publish, LAYOUT_MYACTIVITYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_school, LAYOUT_MYACTIVITYSCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_setting, LAYOUT_MYACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_setting_notification, LAYOUT_MYACTIVITYSETTINGNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_setting_notification_v2, LAYOUT_MYACTIVITYSETTINGNOTIFICATIONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_setting_recommendation, LAYOUT_MYACTIVITYSETTINGRECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_sign, LAYOUT_MYACTIVITYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_study_target, LAYOUT_MYACTIVITYSTUDYTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_task_home_simple, LAYOUT_MYACTIVITYTASKHOMESIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_task_home_simple_v2, LAYOUT_MYACTIVITYTASKHOMESIMPLEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_task_home_v2, LAYOUT_MYACTIVITYTASKHOMEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_user_name, LAYOUT_MYACTIVITYUSERNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_user_pendant, LAYOUT_MYACTIVITYUSERPENDANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_verification_code_verification, LAYOUT_MYACTIVITYVERIFICATIONCODEVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_activity_youth_mode, LAYOUT_MYACTIVITYYOUTHMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_dialog_coupon_common, LAYOUT_MYDIALOGCOUPONCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_dialog_coupon_confirm, LAYOUT_MYDIALOGCOUPONCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_dialog_coupon_newer, LAYOUT_MYDIALOGCOUPONNEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_dialog_coupon_normal_v2, LAYOUT_MYDIALOGCOUPONNORMALV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_dialog_coupon_notice, LAYOUT_MYDIALOGCOUPONNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_dialog_coupon_promotion_course, LAYOUT_MYDIALOGCOUPONPROMOTIONCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_dialog_coupon_success, LAYOUT_MYDIALOGCOUPONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_dialog_coupon_zero_course, LAYOUT_MYDIALOGCOUPONZEROCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_dialog_date_picker, LAYOUT_MYDIALOGDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_dialog_gpt_promotion, LAYOUT_MYDIALOGGPTPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_dialog_redeem_coupon, LAYOUT_MYDIALOGREDEEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_dialog_redeem_success, LAYOUT_MYDIALOGREDEEMSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_dialog_study_target_settings, LAYOUT_MYDIALOGSTUDYTARGETSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_dialog_vip_card_promotion, LAYOUT_MYDIALOGVIPCARDPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_fragment_coupons, LAYOUT_MYFRAGMENTCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_fragment_me, LAYOUT_MYFRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_fragment_points_task, LAYOUT_MYFRAGMENTPOINTSTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_others_pc_v3, LAYOUT_MYOTHERSPCV3);
    // Last of the 105 entries. After this block runs, the class only reads the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_pc_part_other, LAYOUT_MYPCPARTOTHER);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the view tag with one exact
   * string and constructs the matching Impl from the component and the root view. A wrong tag for
   * a known id throws IllegalArgumentException naming the layout and the tag received. An id
   * outside this block matches no case and yields null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Matches the already translated internal id, so passing an R.layout id here directly would
    // match no case or the wrong one.
    switch(internalId) {
      case  LAYOUT_ACTIVITYADOLESCENTMODEDIALOG: {
        // equals is called on the string literal, so a tag of any other type or text fails the
        // test instead of throwing a ClassCastException. A null tag never reaches here because
        // getDataBinder rejects it first.
        if ("layout/activity_adolescent_mode_dialog_0".equals(tag)) {
          return new ActivityAdolescentModeDialogBindingImpl(component, view);
        }
        // Throwing here, rather than returning null, separates a known layout with a bad tag from
        // an unknown layout, which gets null. The message includes the received tag so the
        // mismatch is visible in the stack trace.
        throw new IllegalArgumentException("The tag for activity_adolescent_mode_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOINTSFLOW: {
        if ("layout/activity_points_flow_0".equals(tag)) {
          return new ActivityPointsFlowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_points_flow is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOINTSFLOWV2: {
        if ("layout/activity_points_flow_v2_0".equals(tag)) {
          return new ActivityPointsFlowV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_points_flow_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOINTSRANKINGSIMPLE: {
        if ("layout/activity_points_ranking_simple_0".equals(tag)) {
          return new ActivityPointsRankingSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_points_ranking_simple is invalid. Received: " + tag);
      }
      // Ids 4, 5 and 6 are three separate ranking layouts with three separate tags. A view
      // inflated from one of them and looked up under another's resource id reaches that other
      // case and throws.
      case  LAYOUT_ACTIVITYPOINTSRANKINGSIMPLEV2: {
        if ("layout/activity_points_ranking_simple_v2_0".equals(tag)) {
          return new ActivityPointsRankingSimpleV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_points_ranking_simple_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPOINTSRANKINGV2: {
        if ("layout/activity_points_ranking_v2_0".equals(tag)) {
          return new ActivityPointsRankingV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_points_ranking_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTTAG: {
        if ("layout/activity_select_tag_0".equals(tag)) {
          return new ActivitySelectTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGADOLESCENTSETPWD: {
        if ("layout/activity_setting_adolescent_set_pwd_0".equals(tag)) {
          return new ActivitySettingAdolescentSetPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_adolescent_set_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGCLOSEADOLESCENT: {
        if ("layout/activity_setting_close_adolescent_0".equals(tag)) {
          return new ActivitySettingCloseAdolescentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_close_adolescent is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSCHOOLNAME: {
        if ("layout/activity_setting_school_name_0".equals(tag)) {
          return new ActivitySettingSchoolNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_school_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERFAVSTUDYTARGET: {
        if ("layout/activity_user_fav_study_target_0".equals(tag)) {
          return new ActivityUserFavStudyTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_fav_study_target is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERFAVSTUDYTARGETV0: {
        // The expected string is the layout name as spelled, v0 included, followed by the same
        // suffix every tag here uses. The name part has to be copied exactly for the tag to match.
        if ("layout/activity_user_fav_study_target_v0_0".equals(tag)) {
          return new ActivityUserFavStudyTargetV0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_fav_study_target_v0 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADOLESCENTMODEPROMPT: {
        if ("layout/dialog_adolescent_mode_prompt_0".equals(tag)) {
          return new DialogAdolescentModePromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_adolescent_mode_prompt is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAVATARPENDANTEXCHANGE: {
        if ("layout/dialog_avatar_pendant_exchange_0".equals(tag)) {
          return new DialogAvatarPendantExchangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_avatar_pendant_exchange is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMINERECORD: {
        if ("layout/dialog_mine_record_0".equals(tag)) {
          return new DialogMineRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_mine_record is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOINTSTASKSUCCESS: {
        if ("layout/dialog_points_task_success_0".equals(tag)) {
          return new DialogPointsTaskSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_points_task_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAVATARPOINTSEXCHANGER: {
        if ("layout/fragment_avatar_points_exchanger_0".equals(tag)) {
          return new FragmentAvatarPointsExchangerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_avatar_points_exchanger is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOINTSFLOW: {
        if ("layout/fragment_points_flow_0".equals(tag)) {
          return new FragmentPointsFlowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_points_flow is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMCOURSEEXCHANGECONTENT: {
        if ("layout/layout_item_course_exchange_content_0".equals(tag)) {
          return new LayoutItemCourseExchangeContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_course_exchange_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMPENDANTCONTENT: {
        if ("layout/layout_item_pendant_content_0".equals(tag)) {
          return new LayoutItemPendantContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_pendant_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMPOINTSFLOW: {
        if ("layout/layout_item_points_flow_0".equals(tag)) {
          return new LayoutItemPointsFlowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_points_flow is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMPOINTSRANKING: {
        if ("layout/layout_item_points_ranking_0".equals(tag)) {
          return new LayoutItemPointsRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_points_ranking is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMPOINTSRANKINGWITHPENDANT: {
        if ("layout/layout_item_points_ranking_with_pendant_0".equals(tag)) {
          return new LayoutItemPointsRankingWithPendantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_points_ranking_with_pendant is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMPOINTSTASK: {
        if ("layout/layout_item_points_task_0".equals(tag)) {
          return new LayoutItemPointsTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_points_task is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTITEMUSERFAVTARGET: {
        if ("layout/layout_item_user_fav_target_0".equals(tag)) {
          return new LayoutItemUserFavTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_user_fav_target is invalid. Received: " + tag);
      }
      // This layout name differs from the case above by one letter. If the two tag strings were
      // swapped, both layouts would throw on every lookup.
      case  LAYOUT_LAYOUTITEMUSERFAVTARGETS: {
        if ("layout/layout_item_user_fav_targets_0".equals(tag)) {
          return new LayoutItemUserFavTargetsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_user_fav_targets is invalid. Received: " + tag);
      }
      // The merge ranking header item's Impl constructor takes a View[] rather than a single View.
      // That is why the single-view path wraps its view into an array here.
      case  LAYOUT_LAYOUTMERGERANKINGHEADERITEM: {
        if ("layout/layout_merge_ranking_header_item_0".equals(tag)) {
          // Wrapping the single root view gives a binding whose array of root views has exactly
          // one element. The View[] overload builds the same class from every root view instead.
          return new LayoutMergeRankingHeaderItemBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_merge_ranking_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOINTSCHECKINITEM: {
        if ("layout/layout_points_check_in_item_0".equals(tag)) {
          return new LayoutPointsCheckInItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_points_check_in_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOINTSCHECKINITEMV2: {
        if ("layout/layout_points_check_in_item_v2_0".equals(tag)) {
          return new LayoutPointsCheckInItemV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_points_check_in_item_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOINTSRANKINGHEADER: {
        if ("layout/layout_points_ranking_header_0".equals(tag)) {
          return new LayoutPointsRankingHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_points_ranking_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOINTSRANKINGHEADERV2: {
        if ("layout/layout_points_ranking_header_v2_0".equals(tag)) {
          return new LayoutPointsRankingHeaderV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_points_ranking_header_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTASKHOME: {
        if ("layout/layout_task_home_0".equals(tag)) {
          return new LayoutTaskHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_task_home is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINACTIVITYBINDPHONENUMBER: {
        if ("layout/login_activity_bind_phone_number_0".equals(tag)) {
          return new LoginActivityBindPhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity_bind_phone_number is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINACTIVITYFEED: {
        if ("layout/login_activity_feed_0".equals(tag)) {
          return new LoginActivityFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINACTIVITYLOGIN: {
        if ("layout/login_activity_login_0".equals(tag)) {
          return new LoginActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINACTIVITYMODIFYPASSWORD: {
        if ("layout/login_activity_modify_password_0".equals(tag)) {
          return new LoginActivityModifyPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity_modify_password is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINACTIVITYONEKEYLOGIN: {
        if ("layout/login_activity_one_key_login_0".equals(tag)) {
          return new LoginActivityOneKeyLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity_one_key_login is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINACTIVITYPASS: {
        if ("layout/login_activity_pass_0".equals(tag)) {
          return new LoginActivityPassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity_pass is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINACTIVITYREPORT: {
        if ("layout/login_activity_report_0".equals(tag)) {
          return new LoginActivityReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity_report is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINACTIVITYSPLASH: {
        if ("layout/login_activity_splash_0".equals(tag)) {
          return new LoginActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINACTIVITYUSERPROFILE: {
        if ("layout/login_activity_user_profile_0".equals(tag)) {
          return new LoginActivityUserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_activity_user_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINADAPTERFEEDBACKIMAGE: {
        if ("layout/login_adapter_feedback_image_0".equals(tag)) {
          return new LoginAdapterFeedbackImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_adapter_feedback_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINCHATVOICEVIDEODIALOG: {
        if ("layout/login_chat_voice_video_dialog_0".equals(tag)) {
          return new LoginChatVoiceVideoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_chat_voice_video_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINDIALOGUSERAGREE: {
        if ("layout/login_dialog_user_agree_0".equals(tag)) {
          return new LoginDialogUserAgreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_dialog_user_agree is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINFRAGMENTLOGINTYPE: {
        if ("layout/login_fragment_login_type_0".equals(tag)) {
          return new LoginFragmentLoginTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_fragment_login_type is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINFRGPASS: {
        if ("layout/login_frg_pass_0".equals(tag)) {
          return new LoginFrgPassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_frg_pass is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINFRGVERIFY: {
        if ("layout/login_frg_verify_0".equals(tag)) {
          return new LoginFrgVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_frg_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINITEMFEEDBACKADD: {
        if ("layout/login_item_feedback_add_0".equals(tag)) {
          return new LoginItemFeedbackAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_item_feedback_add is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGINPOPCOMMENTDCODELAYOUT: {
        if ("layout/login_pop_commentd_code_layout_0".equals(tag)) {
          return new LoginPopCommentdCodeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_pop_commentd_code_layout is invalid. Received: " + tag);
      }
      // Id 50 is the highest case in this helper and the last id that (id - 1) / 50 = 0 sends
      // here.
      case  LAYOUT_LOGINVIEWPAGER: {
        if ("layout/login_view_pager_0".equals(tag)) {
          return new LoginViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login_view_pager is invalid. Received: " + tag);
      }
    }
    // Every case above returns or throws, so this line is reached only when internalId has no case
    // here, for example an id from 51 to 105. getDataBinder's block arithmetic sends only 1 to 50
    // to this helper.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, using the same tag check and the same exception
   * rule as internalGetViewDataBinding0.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Case order follows the numeric ids. The result does not depend on that order, because each
    // id matches exactly one case.
    switch(internalId) {
      case  LAYOUT_MYACTIVITYABOUT: {
        if ("layout/my_activity_about_0".equals(tag)) {
          return new MyActivityAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_about is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYACCOUNTANDSAFE: {
        if ("layout/my_activity_account_and_safe_0".equals(tag)) {
          return new MyActivityAccountAndSafeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_account_and_safe is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYACCOUNTLOGOUT: {
        if ("layout/my_activity_account_logout_0".equals(tag)) {
          return new MyActivityAccountLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_account_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYACCOUNTVERIFY: {
        if ("layout/my_activity_account_verify_0".equals(tag)) {
          return new MyActivityAccountVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_account_verify is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYAVATAR: {
        if ("layout/my_activity_avatar_0".equals(tag)) {
          return new MyActivityAvatarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYBLACKNAME: {
        if ("layout/my_activity_black_name_0".equals(tag)) {
          return new MyActivityBlackNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_black_name is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYCLEARCACHE: {
        if ("layout/my_activity_clear_cache_0".equals(tag)) {
          return new MyActivityClearCacheBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_clear_cache is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYCONTACTUS: {
        if ("layout/my_activity_contact_us_0".equals(tag)) {
          return new MyActivityContactUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_contact_us is invalid. Received: " + tag);
      }
      // Id 59 is listed before id 60 below, even though the constants were declared the other way
      // round.
      case  LAYOUT_MYACTIVITYCOUPONWEBVIEW: {
        if ("layout/my_activity_coupon_web_view_0".equals(tag)) {
          return new MyActivityCouponWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_coupon_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYCOUPONS: {
        if ("layout/my_activity_coupons_0".equals(tag)) {
          return new MyActivityCouponsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_coupons is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYLANGUAGELEVEL: {
        if ("layout/my_activity_language_level_0".equals(tag)) {
          return new MyActivityLanguageLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_language_level is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYMINERECORD: {
        if ("layout/my_activity_mine_record_0".equals(tag)) {
          return new MyActivityMineRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_mine_record is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYNEWPHONENUMBER: {
        if ("layout/my_activity_new_phone_number_0".equals(tag)) {
          return new MyActivityNewPhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_new_phone_number is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYPASSWORDRECOVERY: {
        if ("layout/my_activity_password_recovery_0".equals(tag)) {
          return new MyActivityPasswordRecoveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_password_recovery is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYPERSONALCENTER: {
        if ("layout/my_activity_personal_center_0".equals(tag)) {
          return new MyActivityPersonalCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_personal_center is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYPERSONALINFORMATION: {
        if ("layout/my_activity_personal_information_0".equals(tag)) {
          return new MyActivityPersonalInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_personal_information is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYPOINTSEXCHANGERHOME: {
        if ("layout/my_activity_points_exchanger_home_0".equals(tag)) {
          return new MyActivityPointsExchangerHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_points_exchanger_home is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYPOINTSEXCHANGERHOMEV2: {
        if ("layout/my_activity_points_exchanger_home_v2_0".equals(tag)) {
          return new MyActivityPointsExchangerHomeV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_points_exchanger_home_v2 is invalid. Received: " + tag);
      }
      // The v2 and v3 points task screens are separate layouts with separate tags. A view tagged
      // for v2 but looked up under the v3 resource id reaches the v3 case, fails the comparison
      // and throws.
      case  LAYOUT_MYACTIVITYPOINTSTASKV2: {
        if ("layout/my_activity_points_task_v2_0".equals(tag)) {
          return new MyActivityPointsTaskV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_points_task_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYPOINTSTASKV3: {
        if ("layout/my_activity_points_task_v3_0".equals(tag)) {
          return new MyActivityPointsTaskV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_points_task_v3 is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYPRIVACYSETTING: {
        if ("layout/my_activity_privacy_setting_0".equals(tag)) {
          return new MyActivityPrivacySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_privacy_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYPUBLISH: {
        if ("layout/my_activity_publish_0".equals(tag)) {
          return new MyActivityPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_publish is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYSCHOOL: {
        if ("layout/my_activity_school_0".equals(tag)) {
          return new MyActivitySchoolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_school is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYSETTING: {
        if ("layout/my_activity_setting_0".equals(tag)) {
          return new MyActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYSETTINGNOTIFICATION: {
        if ("layout/my_activity_setting_notification_0".equals(tag)) {
          return new MyActivitySettingNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_setting_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYSETTINGNOTIFICATIONV2: {
        if ("layout/my_activity_setting_notification_v2_0".equals(tag)) {
          return new MyActivitySettingNotificationV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_setting_notification_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYSETTINGRECOMMENDATION: {
        if ("layout/my_activity_setting_recommendation_0".equals(tag)) {
          return new MyActivitySettingRecommendationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_setting_recommendation is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYSIGN: {
        if ("layout/my_activity_sign_0".equals(tag)) {
          return new MyActivitySignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYSTUDYTARGET: {
        if ("layout/my_activity_study_target_0".equals(tag)) {
          return new MyActivityStudyTargetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_study_target is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYTASKHOMESIMPLE: {
        if ("layout/my_activity_task_home_simple_0".equals(tag)) {
          return new MyActivityTaskHomeSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_task_home_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYTASKHOMESIMPLEV2: {
        if ("layout/my_activity_task_home_simple_v2_0".equals(tag)) {
          return new MyActivityTaskHomeSimpleV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_task_home_simple_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYTASKHOMEV2: {
        if ("layout/my_activity_task_home_v2_0".equals(tag)) {
          return new MyActivityTaskHomeV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_task_home_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYUSERNAME: {
        if ("layout/my_activity_user_name_0".equals(tag)) {
          return new MyActivityUserNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_user_name is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYUSERPENDANT: {
        if ("layout/my_activity_user_pendant_0".equals(tag)) {
          return new MyActivityUserPendantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_user_pendant is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYVERIFICATIONCODEVERIFICATION: {
        if ("layout/my_activity_verification_code_verification_0".equals(tag)) {
          return new MyActivityVerificationCodeVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_verification_code_verification is invalid. Received: " + tag);
      }
      case  LAYOUT_MYACTIVITYYOUTHMODE: {
        if ("layout/my_activity_youth_mode_0".equals(tag)) {
          return new MyActivityYouthModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_youth_mode is invalid. Received: " + tag);
      }
      // Ids 87 to 100 are dialog layouts. They go through the same root-view tag check as the
      // activity layouts above.
      case  LAYOUT_MYDIALOGCOUPONCOMMON: {
        if ("layout/my_dialog_coupon_common_0".equals(tag)) {
          return new MyDialogCouponCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_dialog_coupon_common is invalid. Received: " + tag);
      }
      case  LAYOUT_MYDIALOGCOUPONCONFIRM: {
        if ("layout/my_dialog_coupon_confirm_0".equals(tag)) {
          return new MyDialogCouponConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_dialog_coupon_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_MYDIALOGCOUPONNEWER: {
        if ("layout/my_dialog_coupon_newer_0".equals(tag)) {
          return new MyDialogCouponNewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_dialog_coupon_newer is invalid. Received: " + tag);
      }
      case  LAYOUT_MYDIALOGCOUPONNORMALV2: {
        if ("layout/my_dialog_coupon_normal_v2_0".equals(tag)) {
          return new MyDialogCouponNormalV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_dialog_coupon_normal_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_MYDIALOGCOUPONNOTICE: {
        if ("layout/my_dialog_coupon_notice_0".equals(tag)) {
          return new MyDialogCouponNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_dialog_coupon_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_MYDIALOGCOUPONPROMOTIONCOURSE: {
        if ("layout/my_dialog_coupon_promotion_course_0".equals(tag)) {
          return new MyDialogCouponPromotionCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_dialog_coupon_promotion_course is invalid. Received: " + tag);
      }
      case  LAYOUT_MYDIALOGCOUPONSUCCESS: {
        if ("layout/my_dialog_coupon_success_0".equals(tag)) {
          return new MyDialogCouponSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_dialog_coupon_success is invalid. Received: " + tag);
      }
      case  LAYOUT_MYDIALOGCOUPONZEROCOURSE: {
        if ("layout/my_dialog_coupon_zero_course_0".equals(tag)) {
          return new MyDialogCouponZeroCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_dialog_coupon_zero_course is invalid. Received: " + tag);
      }
      case  LAYOUT_MYDIALOGDATEPICKER: {
        if ("layout/my_dialog_date_picker_0".equals(tag)) {
          return new MyDialogDatePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_dialog_date_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_MYDIALOGGPTPROMOTION: {
        if ("layout/my_dialog_gpt_promotion_0".equals(tag)) {
          return new MyDialogGptPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_dialog_gpt_promotion is invalid. Received: " + tag);
      }
      case  LAYOUT_MYDIALOGREDEEMCOUPON: {
        if ("layout/my_dialog_redeem_coupon_0".equals(tag)) {
          return new MyDialogRedeemCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_dialog_redeem_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_MYDIALOGREDEEMSUCCESS: {
        if ("layout/my_dialog_redeem_success_0".equals(tag)) {
          return new MyDialogRedeemSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_dialog_redeem_success is invalid. Received: " + tag);
      }
      case  LAYOUT_MYDIALOGSTUDYTARGETSETTINGS: {
        if ("layout/my_dialog_study_target_settings_0".equals(tag)) {
          return new MyDialogStudyTargetSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_dialog_study_target_settings is invalid. Received: " + tag);
      }
      // Id 100 is the top of this block; (100 - 1) / 50 = 1 still routes it here.
      case  LAYOUT_MYDIALOGVIPCARDPROMOTION: {
        if ("layout/my_dialog_vip_card_promotion_0".equals(tag)) {
          return new MyDialogVipCardPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_dialog_vip_card_promotion is invalid. Received: " + tag);
      }
    }
    // Null for any id outside 51 to 100, which getDataBinder never sends here.
    return null;
  }

  /**
   * Handles the third block, ids 101 to 105, with five cases. Ids from 106 to 150 would also be
   * sent here by getDataBinder and would fall through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_MYFRAGMENTCOUPONS: {
        if ("layout/my_fragment_coupons_0".equals(tag)) {
          return new MyFragmentCouponsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_fragment_coupons is invalid. Received: " + tag);
      }
      case  LAYOUT_MYFRAGMENTME: {
        if ("layout/my_fragment_me_0".equals(tag)) {
          return new MyFragmentMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_fragment_me is invalid. Received: " + tag);
      }
      case  LAYOUT_MYFRAGMENTPOINTSTASK: {
        if ("layout/my_fragment_points_task_0".equals(tag)) {
          return new MyFragmentPointsTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_fragment_points_task is invalid. Received: " + tag);
      }
      case  LAYOUT_MYOTHERSPCV3: {
        if ("layout/my_others_pc_v3_0".equals(tag)) {
          return new MyOthersPcV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_others_pc_v3 is invalid. Received: " + tag);
      }
      // Id 105, the highest internal id in use.
      case  LAYOUT_MYPCPARTOTHER: {
        if ("layout/my_pc_part_other_0".equals(tag)) {
          return new MyPcPartOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_pc_part_other is invalid. Received: " + tag);
      }
    }
    // Reached only for ids other than 101 to 105.
    return null;
  }

  /**
   * Resolves the binding for a single root view. Example: for R.layout.my_fragment_me the lookup
   * gives 102. The tag check passes only if view.getTag() is the string "layout/my_fragment_me_0".
   * Then (102 - 1) / 50 = 2 selects internalGetViewDataBinding2, which returns a new
   * MyFragmentMeBindingImpl. A resource id not registered here gives null rather than an
   * exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so layouts from other modules come
    // back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are ever stored, so this acts as a membership test for this module's
    // layouts.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be registered, so root views of unregistered
      // layouts are never inspected.
      final Object tag = view.getTag();
      // A registered layout whose root view carries no tag is a hard error, not a case for
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per helper method.
      switch((localizedLayoutId - 1) / 50) {
        // Covers ids 1 to 50, from (1 - 1) / 50 = 0 up to (50 - 1) / 50 = 0. Subtracting 1 first
        // keeps 50 in this block. Without it, 50 / 50 = 1 would send id 50 to a helper that has no
        // case for it, and null would come back.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Covers ids 51 to 100; for example the coupons screen gives (60 - 1) / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Covers ids 101 to 105; for example (105 - 1) / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // With ids capped at 105, every registered id returns from one of the three cases. This line
    // is therefore reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Resolves a binding for a layout with several root views, such as a merge layout. Only the
   * merge ranking header item is handled. Any other registered layout falls out of the switch and
   * gets null, as does a null or empty array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload, giving 0 for layouts this module does not
    // register.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked. The remaining views in the array are passed to
      // the Impl without a tag check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same rule as the single-view path: a registered layout with an untagged first view
        // throws.
        throw new RuntimeException("view must have a tag");
      }
      // Switches on the internal id directly, with no block arithmetic; one case covers every
      // layout this overload serves.
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTMERGERANKINGHEADERITEM: {
          // The same tag string as in the single-view case, so one tagged first view works with
          // either overload.
          if ("layout/layout_merge_ranking_header_item_0".equals(tag)) {
            // The whole array is handed over, so the binding receives every root view.
            return new LayoutMergeRankingHeaderItemBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_merge_ranking_header_item is invalid. Received: " + tag);
        }
      }
    }
    // Null for unregistered layouts, and also for registered layouts that have no case in this
    // switch, such as login_activity_login.
    return null;
  }

  /**
   * Turns a layout tag string into its R.layout id, the reverse of the tag check in getDataBinder.
   * Example: "layout/my_fragment_me_0" yields R.layout.my_fragment_me. Null, an unknown layout
   * name, or a name without the exact prefix and suffix yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also avoids touching InnerLayoutIdLookup, whose map is built on
    // first access.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup and fills all 105 entries once; later
    // calls only read the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is present, because unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a binding variable id from InnerBrLookup. Ids 0 to 22 are known,
   * for example 22 gives "vm". Any other id returns null, because SparseArray.get returns null for
   * a missing key, and no default is put in its place.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the libraries and modules this module's layouts build on, so their
   * layouts and binding variables can be resolved as well. Each call builds a fresh list of seven
   * new instances, which matches the initial capacity.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The order of the adds is the order of the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.hyphenate.easeui.DataBinderMapperImpl());
    // Mappers under the same com.bralatec package root follow. Each is a distinct class with its
    // own layout tables.
    result.add(new com.bralatec.lib_base.DataBinderMapperImpl());
    result.add(new com.bralatec.lib_common.DataBinderMapperImpl());
    result.add(new com.bralatec.lib_lbs.DataBinderMapperImpl());
    result.add(new com.bralatec.module_publish.DataBinderMapperImpl());
    // The caller gets a mutable ArrayList. Changing it has no effect on later calls, since each
    // call builds a new one.
    return result;
  }

  /**
   * Holder for the tag-to-resource map. As a nested static class it is initialized on first access
   * to sKeys, so the map is built only when getLayoutId is first called with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the switch helpers compare against, and values are R.layout
     * ids. There are 105 entries, one for each internal id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(105);

    static {
      // Each key must equal, character for character, the literal in the matching switch case.
      // Otherwise getLayoutId and getDataBinder disagree about which layout a tag belongs to.
      sKeys.put("layout/activity_adolescent_mode_dialog_0", R.layout.activity_adolescent_mode_dialog);
      sKeys.put("layout/activity_points_flow_0", R.layout.activity_points_flow);
      sKeys.put("layout/activity_points_flow_v2_0", R.layout.activity_points_flow_v2);
      sKeys.put("layout/activity_points_ranking_simple_0", R.layout.activity_points_ranking_simple);
      sKeys.put("layout/activity_points_ranking_simple_v2_0", R.layout.activity_points_ranking_simple_v2);
      sKeys.put("layout/activity_points_ranking_v2_0", R.layout.activity_points_ranking_v2);
      sKeys.put("layout/activity_select_tag_0", R.layout.activity_select_tag);
      sKeys.put("layout/activity_setting_adolescent_set_pwd_0", R.layout.activity_setting_adolescent_set_pwd);
      sKeys.put("layout/activity_setting_close_adolescent_0", R.layout.activity_setting_close_adolescent);
      sKeys.put("layout/activity_setting_school_name_0", R.layout.activity_setting_school_name);
      sKeys.put("layout/activity_user_fav_study_target_0", R.layout.activity_user_fav_study_target);
      sKeys.put("layout/activity_user_fav_study_target_v0_0", R.layout.activity_user_fav_study_target_v0);
      sKeys.put("layout/dialog_adolescent_mode_prompt_0", R.layout.dialog_adolescent_mode_prompt);
      sKeys.put("layout/dialog_avatar_pendant_exchange_0", R.layout.dialog_avatar_pendant_exchange);
      sKeys.put("layout/dialog_mine_record_0", R.layout.dialog_mine_record);
      sKeys.put("layout/dialog_points_task_success_0", R.layout.dialog_points_task_success);
      sKeys.put("layout/fragment_avatar_points_exchanger_0", R.layout.fragment_avatar_points_exchanger);
      sKeys.put("layout/fragment_points_flow_0", R.layout.fragment_points_flow);
      sKeys.put("layout/layout_item_course_exchange_content_0", R.layout.layout_item_course_exchange_content);
      sKeys.put("layout/layout_item_pendant_content_0", R.layout.layout_item_pendant_content);
      sKeys.put("layout/layout_item_points_flow_0", R.layout.layout_item_points_flow);
      sKeys.put("layout/layout_item_points_ranking_0", R.layout.layout_item_points_ranking);
      sKeys.put("layout/layout_item_points_ranking_with_pendant_0", R.layout.layout_item_points_ranking_with_pendant);
      sKeys.put("layout/layout_item_points_task_0", R.layout.layout_item_points_task);
      sKeys.put("layout/layout_item_user_fav_target_0", R.layout.layout_item_user_fav_target);
      sKeys.put("layout/layout_item_user_fav_targets_0", R.layout.layout_item_user_fav_targets);
      // This tag appears in the map only once, yet through its single resource id it serves both
      // getDataBinder overloads.
      sKeys.put("layout/layout_merge_ranking_header_item_0", R.layout.layout_merge_ranking_header_item);
      sKeys.put("layout/layout_points_check_in_item_0", R.layout.layout_points_check_in_item);
      sKeys.put("layout/layout_points_check_in_item_v2_0", R.layout.layout_points_check_in_item_v2);
      sKeys.put("layout/layout_points_ranking_header_0", R.layout.layout_points_ranking_header);
      sKeys.put("layout/layout_points_ranking_header_v2_0", R.layout.layout_points_ranking_header_v2);
      sKeys.put("layout/layout_task_home_0", R.layout.layout_task_home);
      sKeys.put("layout/login_activity_bind_phone_number_0", R.layout.login_activity_bind_phone_number);
      sKeys.put("layout/login_activity_feed_0", R.layout.login_activity_feed);
      sKeys.put("layout/login_activity_login_0", R.layout.login_activity_login);
      sKeys.put("layout/login_activity_modify_password_0", R.layout.login_activity_modify_password);
      sKeys.put("layout/login_activity_one_key_login_0", R.layout.login_activity_one_key_login);
      sKeys.put("layout/login_activity_pass_0", R.layout.login_activity_pass);
      sKeys.put("layout/login_activity_report_0", R.layout.login_activity_report);
      sKeys.put("layout/login_activity_splash_0", R.layout.login_activity_splash);
      sKeys.put("layout/login_activity_user_profile_0", R.layout.login_activity_user_profile);
      sKeys.put("layout/login_adapter_feedback_image_0", R.layout.login_adapter_feedback_image);
      sKeys.put("layout/login_chat_voice_video_dialog_0", R.layout.login_chat_voice_video_dialog);
      sKeys.put("layout/login_dialog_user_agree_0", R.layout.login_dialog_user_agree);
      sKeys.put("layout/login_fragment_login_type_0", R.layout.login_fragment_login_type);
      sKeys.put("layout/login_frg_pass_0", R.layout.login_frg_pass);
      sKeys.put("layout/login_frg_verify_0", R.layout.login_frg_verify);
      sKeys.put("layout/login_item_feedback_add_0", R.layout.login_item_feedback_add);
      sKeys.put("layout/login_pop_commentd_code_layout_0", R.layout.login_pop_commentd_code_layout);
      sKeys.put("layout/login_view_pager_0", R.layout.login_view_pager);
      sKeys.put("layout/my_activity_about_0", R.layout.my_activity_about);
      sKeys.put("layout/my_activity_account_and_safe_0", R.layout.my_activity_account_and_safe);
      sKeys.put("layout/my_activity_account_logout_0", R.layout.my_activity_account_logout);
      sKeys.put("layout/my_activity_account_verify_0", R.layout.my_activity_account_verify);
      sKeys.put("layout/my_activity_avatar_0", R.layout.my_activity_avatar);
      sKeys.put("layout/my_activity_black_name_0", R.layout.my_activity_black_name);
      sKeys.put("layout/my_activity_clear_cache_0", R.layout.my_activity_clear_cache);
      sKeys.put("layout/my_activity_contact_us_0", R.layout.my_activity_contact_us);
      sKeys.put("layout/my_activity_coupon_web_view_0", R.layout.my_activity_coupon_web_view);
      sKeys.put("layout/my_activity_coupons_0", R.layout.my_activity_coupons);
      sKeys.put("layout/my_activity_language_level_0", R.layout.my_activity_language_level);
      sKeys.put("layout/my_activity_mine_record_0", R.layout.my_activity_mine_record);
      sKeys.put("layout/my_activity_new_phone_number_0", R.layout.my_activity_new_phone_number);
      sKeys.put("layout/my_activity_password_recovery_0", R.layout.my_activity_password_recovery);
      sKeys.put("layout/my_activity_personal_center_0", R.layout.my_activity_personal_center);
      sKeys.put("layout/my_activity_personal_information_0", R.layout.my_activity_personal_information);
      sKeys.put("layout/my_activity_points_exchanger_home_0", R.layout.my_activity_points_exchanger_home);
      sKeys.put("layout/my_activity_points_exchanger_home_v2_0", R.layout.my_activity_points_exchanger_home_v2);
      sKeys.put("layout/my_activity_points_task_v2_0", R.layout.my_activity_points_task_v2);
      sKeys.put("layout/my_activity_points_task_v3_0", R.layout.my_activity_points_task_v3);
      sKeys.put("layout/my_activity_privacy_setting_0", R.layout.my_activity_privacy_setting);
      sKeys.put("layout/my_activity_publish_0", R.layout.my_activity_publish);
      sKeys.put("layout/my_activity_school_0", R.layout.my_activity_school);
      sKeys.put("layout/my_activity_setting_0", R.layout.my_activity_setting);
      sKeys.put("layout/my_activity_setting_notification_0", R.layout.my_activity_setting_notification);
      sKeys.put("layout/my_activity_setting_notification_v2_0", R.layout.my_activity_setting_notification_v2);
      sKeys.put("layout/my_activity_setting_recommendation_0", R.layout.my_activity_setting_recommendation);
      sKeys.put("layout/my_activity_sign_0", R.layout.my_activity_sign);
      sKeys.put("layout/my_activity_study_target_0", R.layout.my_activity_study_target);
      sKeys.put("layout/my_activity_task_home_simple_0", R.layout.my_activity_task_home_simple);
      sKeys.put("layout/my_activity_task_home_simple_v2_0", R.layout.my_activity_task_home_simple_v2);
      sKeys.put("layout/my_activity_task_home_v2_0", R.layout.my_activity_task_home_v2);
      sKeys.put("layout/my_activity_user_name_0", R.layout.my_activity_user_name);
      sKeys.put("layout/my_activity_user_pendant_0", R.layout.my_activity_user_pendant);
      sKeys.put("layout/my_activity_verification_code_verification_0", R.layout.my_activity_verification_code_verification);
      sKeys.put("layout/my_activity_youth_mode_0", R.layout.my_activity_youth_mode);
      sKeys.put("layout/my_dialog_coupon_common_0", R.layout.my_dialog_coupon_common);
      sKeys.put("layout/my_dialog_coupon_confirm_0", R.layout.my_dialog_coupon_confirm);
      sKeys.put("layout/my_dialog_coupon_newer_0", R.layout.my_dialog_coupon_newer);
      sKeys.put("layout/my_dialog_coupon_normal_v2_0", R.layout.my_dialog_coupon_normal_v2);
      sKeys.put("layout/my_dialog_coupon_notice_0", R.layout.my_dialog_coupon_notice);
      sKeys.put("layout/my_dialog_coupon_promotion_course_0", R.layout.my_dialog_coupon_promotion_course);
      sKeys.put("layout/my_dialog_coupon_success_0", R.layout.my_dialog_coupon_success);
      sKeys.put("layout/my_dialog_coupon_zero_course_0", R.layout.my_dialog_coupon_zero_course);
      sKeys.put("layout/my_dialog_date_picker_0", R.layout.my_dialog_date_picker);
      sKeys.put("layout/my_dialog_gpt_promotion_0", R.layout.my_dialog_gpt_promotion);
      sKeys.put("layout/my_dialog_redeem_coupon_0", R.layout.my_dialog_redeem_coupon);
      sKeys.put("layout/my_dialog_redeem_success_0", R.layout.my_dialog_redeem_success);
      sKeys.put("layout/my_dialog_study_target_settings_0", R.layout.my_dialog_study_target_settings);
      sKeys.put("layout/my_dialog_vip_card_promotion_0", R.layout.my_dialog_vip_card_promotion);
      sKeys.put("layout/my_fragment_coupons_0", R.layout.my_fragment_coupons);
      sKeys.put("layout/my_fragment_me_0", R.layout.my_fragment_me);
      sKeys.put("layout/my_fragment_points_task_0", R.layout.my_fragment_points_task);
      sKeys.put("layout/my_others_pc_v3_0", R.layout.my_others_pc_v3);
      // Last of the 105 entries. This class only reads the map after this point.
      sKeys.put("layout/my_pc_part_other_0", R.layout.my_pc_part_other);
    }
  }

  /**
   * Holder for the binding variable names used by convertBrIdToString. Like InnerLayoutIdLookup,
   * it is initialized on first access to sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Holds 23 entries with keys 0 to 22 and no gaps. SparseArray keeps its keys sorted and finds
     * them by binary search.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Id 0 is registered under "_all" like every other name, so convertBrIdToString(0) returns
      // that string, not null.
      sKeys.put(0, "_all");
      sKeys.put(1, "addonList");
      sKeys.put(2, "buttonA");
      sKeys.put(3, "buttonB");
      sKeys.put(4, "checked");
      sKeys.put(5, "clickA");
      sKeys.put(6, "clickB");
      sKeys.put(7, "enabled");
      sKeys.put(8, "imageEnabled");
      sKeys.put(9, "imageVideo");
      sKeys.put(10, "index");
      sKeys.put(11, "it");
      sKeys.put(12, "location");
      sKeys.put(13, "mentionList");
      sKeys.put(14, "message");
      sKeys.put(15, "open");
      sKeys.put(16, "order");
      sKeys.put(17, "summary");
      sKeys.put(18, "topicList");
      sKeys.put(19, "type");
      sKeys.put(20, "videoEnabled");
      sKeys.put(21, "videoItem");
      // 22 is the highest id registered; every id above it returns null from convertBrIdToString.
      sKeys.put(22, "vm");
    }
  }
}
