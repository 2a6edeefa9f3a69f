/*
 * Resolves the study module's layouts to their binding classes for the data binding library, maps
 * root tags back to layout ids, and names binding variable ids. A layout id goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a dense internal number, and a switch on that number checks the
 * view's tag and constructs the matching binding. The tag-to-id and variable-id-to-name tables sit
 * in two nested holder classes that are filled only when first used. collectDependencies hands
 * back four further mappers from other packages. Nothing in the class writes to its tables after
 * their static blocks have run.
 */
package com.bralatec.module_study;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.databinding.ActivityLayoutAutoPlayCoursesV2BindingImpl;
import com.bralatec.module_study.databinding.ActivityOralCamp3BindingImpl;
import com.bralatec.module_study.databinding.ActivityOralCamp32BindingImpl;
import com.bralatec.module_study.databinding.ActivityStudyAssistantBindingImpl;
import com.bralatec.module_study.databinding.ActivityStudyAssistantRepoBindingImpl;
import com.bralatec.module_study.databinding.ActivityStudyQaBindingImpl;
import com.bralatec.module_study.databinding.FragmentEnglishTestBindingImpl;
import com.bralatec.module_study.databinding.FragmentOralCampCoursesBindingImpl;
import com.bralatec.module_study.databinding.LayoutCoursesDetailNormalBindingImpl;
import com.bralatec.module_study.databinding.LayoutCoursesDetailNormalV2BindingImpl;
import com.bralatec.module_study.databinding.LayoutCoursesDetailPortraitBindingImpl;
import com.bralatec.module_study.databinding.LayoutItemAssistantAnswerDetailQuestionHeaderBindingImpl;
import com.bralatec.module_study.databinding.LayoutItemAssistantEchoBindingImpl;
import com.bralatec.module_study.databinding.LayoutItemChallengeFinishRecordBindingImpl;
import com.bralatec.module_study.databinding.LayoutItemStudyQaCenterBindingImpl;
import com.bralatec.module_study.databinding.LayoutItemStudyQaLeftBindingImpl;
import com.bralatec.module_study.databinding.LayoutItemStudyQaRightBindingImpl;
import com.bralatec.module_study.databinding.LayoutItemStudyQaTargetBindingImpl;
import com.bralatec.module_study.databinding.LayoutItemStudyQaTargetImagesBindingImpl;
import com.bralatec.module_study.databinding.LayoutStudyEarnWithdrawBindingImpl;
import com.bralatec.module_study.databinding.LayoutStudyGradientBarBindingImpl;
import com.bralatec.module_study.databinding.LayoutStudyGuideHeaderBannerBindingImpl;
import com.bralatec.module_study.databinding.ListItemOralCampCourseBindingImpl;
import com.bralatec.module_study.databinding.ListItemOralCampCourseCommentBindingImpl;
import com.bralatec.module_study.databinding.ListItemQaCourseBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityChallengeRecordsBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityChatPartnerTeacherHomePageBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityClassCategoryBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityCourseClassifyBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityCourseClassifyV3BindingImpl;
import com.bralatec.module_study.databinding.StudyActivityCourseClassifyV32BindingImpl;
import com.bralatec.module_study.databinding.StudyActivityCoursesDetailBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityCoursesDetailV2BindingImpl;
import com.bralatec.module_study.databinding.StudyActivityCustomizedBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityEmptyBindingImpl;
import com.bralatec.module_study.databinding.StudyLayoutQaFooterBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityMajorQuickCategoryBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityMajorQuickCategoryV2BindingImpl;
import com.bralatec.module_study.databinding.StudyActivityMemberEquityBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityMyTargetV2BindingImpl;
import com.bralatec.module_study.databinding.StudyActivityMyTargetV3BindingImpl;
import com.bralatec.module_study.databinding.StudyActivityMyTargetV4BindingImpl;
import com.bralatec.module_study.databinding.StudyActivityNewsListBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityNewsShareBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityOrderDetailBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityOrderPrepareBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityPayResultBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityPlanSettingBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityPrepareBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityPromotionBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityQuickCustomizedBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityQuickStudyBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityQuickStudyPreOrderBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityQuickStudyPreOrderV2BindingImpl;
import com.bralatec.module_study.databinding.StudyActivityRoomListBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityStudyMeBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityStudyPlanTargetBindingImpl;
import com.bralatec.module_study.databinding.StudyActivityStudyPlanTargetV2BindingImpl;
import com.bralatec.module_study.databinding.StudyActivityVocabularyAddBindingImpl;
import com.bralatec.module_study.databinding.StudyCourseDetailPackageSingleBindingImpl;
import com.bralatec.module_study.databinding.StudyDialogPromotionCourseV2BindingImpl;
import com.bralatec.module_study.databinding.StudyFragmentEvaluationBindingImpl;
import com.bralatec.module_study.databinding.StudyFragmentMajorQuickBindingImpl;
import com.bralatec.module_study.databinding.StudyFragmentRecentStudyBindingImpl;
import com.bralatec.module_study.databinding.StudyFragmentStudyGuideV3BindingImpl;
import com.bralatec.module_study.databinding.StudyFragmentStudyGuideV4BindingImpl;
import com.bralatec.module_study.databinding.StudyFragmentStudyMidIncludeBindingImpl;
import com.bralatec.module_study.databinding.StudyFragmentTestBindingImpl;
import com.bralatec.module_study.databinding.StudyGridItemCoinBindingImpl;
import com.bralatec.module_study.databinding.StudyGuideFragmentBindingImpl;
import com.bralatec.module_study.databinding.StudyLayoutCourseClassifyBannerBindingImpl;
import com.bralatec.module_study.databinding.StudyLayoutMajorQuickBannerBindingImpl;
import com.bralatec.module_study.databinding.StudyLayoutMyTargetFooterV2BindingImpl;
import com.bralatec.module_study.databinding.StudyLayoutMyTargetHeaderV2BindingImpl;
import com.bralatec.module_study.databinding.StudyLayoutOrderDetailedBindingImpl;
import com.bralatec.module_study.databinding.StudyLayoutOrderGptMemberCardBindingImpl;
import com.bralatec.module_study.databinding.StudyLayoutOrderMemberCardBindingImpl;
import com.bralatec.module_study.databinding.StudyLayoutOrderPackageInfoBindingImpl;
import com.bralatec.module_study.databinding.StudyLayoutStudyMeHeaderBindingImpl;
import com.bralatec.module_study.databinding.StudyLayoutStudyMeHeaderV2BindingImpl;
import com.bralatec.module_study.databinding.StudyLayoutStudyMeHeaderV3BindingImpl;
import com.bralatec.module_study.databinding.StudyLayoutWordsStatusBindingImpl;
import com.bralatec.module_study.databinding.StudyMeFragmentV2BindingImpl;
import com.bralatec.module_study.databinding.StudyPayIncludeMidCourseOrderInfoBindingImpl;
import com.bralatec.module_study.databinding.StudyPayIncludeTopCourseInfoV2BindingImpl;
import com.bralatec.module_study.databinding.StudyShowJoinGroupInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout takes coordinated edits: a new positive constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case with the tag string, a tag entry in
 * InnerLayoutIdLookup, and the binding import. Without the put, getDataBinder returns null for the
 * layout; without the case it also returns null, since the switch has no default; without the tag
 * entry, getLayoutId answers 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 because SparseIntArray.get returns 0 for an absent key and
   * getDataBinder reads 0 as not handled. Only distinctness and positivity matter; the values are
   * private to this class.
   */
  private static final int LAYOUT_ACTIVITYLAYOUTAUTOPLAYCOURSESV2 = 1;
  private static final int LAYOUT_ACTIVITYORALCAMP3 = 2;
  private static final int LAYOUT_ACTIVITYORALCAMP32 = 3;
  private static final int LAYOUT_ACTIVITYSTUDYASSISTANT = 4;
  private static final int LAYOUT_ACTIVITYSTUDYASSISTANTREPO = 5;
  private static final int LAYOUT_ACTIVITYSTUDYQA = 6;
  private static final int LAYOUT_FRAGMENTENGLISHTEST = 7;
  private static final int LAYOUT_FRAGMENTORALCAMPCOURSES = 8;
  private static final int LAYOUT_LAYOUTCOURSESDETAILNORMAL = 9;
  private static final int LAYOUT_LAYOUTCOURSESDETAILNORMALV2 = 10;
  private static final int LAYOUT_LAYOUTCOURSESDETAILPORTRAIT = 11;
  private static final int LAYOUT_LAYOUTITEMASSISTANTANSWERDETAILQUESTIONHEADER = 12;
  private static final int LAYOUT_LAYOUTITEMASSISTANTECHO = 13;
  private static final int LAYOUT_LAYOUTITEMCHALLENGEFINISHRECORD = 14;
  private static final int LAYOUT_LAYOUTITEMSTUDYQACENTER = 15;
  private static final int LAYOUT_LAYOUTITEMSTUDYQALEFT = 16;
  private static final int LAYOUT_LAYOUTITEMSTUDYQARIGHT = 17;
  private static final int LAYOUT_LAYOUTITEMSTUDYQATARGET = 18;
  private static final int LAYOUT_LAYOUTITEMSTUDYQATARGETIMAGES = 19;
  private static final int LAYOUT_LAYOUTSTUDYEARNWITHDRAW = 20;
  private static final int LAYOUT_LAYOUTSTUDYGRADIENTBAR = 21;
  private static final int LAYOUT_LAYOUTSTUDYGUIDEHEADERBANNER = 22;
  private static final int LAYOUT_LISTITEMORALCAMPCOURSE = 23;
  private static final int LAYOUT_LISTITEMORALCAMPCOURSECOMMENT = 24;
  private static final int LAYOUT_LISTITEMQACOURSE = 25;
  private static final int LAYOUT_STUDYACTIVITYCHALLENGERECORDS = 26;
  private static final int LAYOUT_STUDYACTIVITYCHATPARTNERTEACHERHOMEPAGE = 27;
  private static final int LAYOUT_STUDYACTIVITYCLASSCATEGORY = 28;
  private static final int LAYOUT_STUDYACTIVITYCOURSECLASSIFY = 29;
  private static final int LAYOUT_STUDYACTIVITYCOURSECLASSIFYV3 = 30;
  private static final int LAYOUT_STUDYACTIVITYCOURSECLASSIFYV32 = 31;
  private static final int LAYOUT_STUDYACTIVITYCOURSESDETAIL = 32;
  private static final int LAYOUT_STUDYACTIVITYCOURSESDETAILV2 = 33;
  private static final int LAYOUT_STUDYACTIVITYCUSTOMIZED = 34;
  private static final int LAYOUT_STUDYACTIVITYEMPTY = 35;

  /**
   * 86 is the highest internal number, though it sits between 35 and 36 in the text; the switch
   * compares by value, so its position among the constants and cases has no effect. Another layout
   * would take 87.
   */
  private static final int LAYOUT_STUDYLAYOUTQAFOOTER = 86;
  /**
   * Numbering resumes at 36 here, so each of 1 to 86 is used exactly once across the constants.
   */
  private static final int LAYOUT_STUDYACTIVITYMAJORQUICKCATEGORY = 36;
  private static final int LAYOUT_STUDYACTIVITYMAJORQUICKCATEGORYV2 = 37;
  private static final int LAYOUT_STUDYACTIVITYMEMBEREQUITY = 38;
  private static final int LAYOUT_STUDYACTIVITYMYTARGETV2 = 39;
  private static final int LAYOUT_STUDYACTIVITYMYTARGETV3 = 40;
  private static final int LAYOUT_STUDYACTIVITYMYTARGETV4 = 41;
  private static final int LAYOUT_STUDYACTIVITYNEWSLIST = 42;
  private static final int LAYOUT_STUDYACTIVITYNEWSSHARE = 43;
  private static final int LAYOUT_STUDYACTIVITYORDERDETAIL = 44;
  private static final int LAYOUT_STUDYACTIVITYORDERPREPARE = 45;
  private static final int LAYOUT_STUDYACTIVITYPAYRESULT = 46;
  private static final int LAYOUT_STUDYACTIVITYPLANSETTING = 47;
  private static final int LAYOUT_STUDYACTIVITYPREPARE = 48;
  private static final int LAYOUT_STUDYACTIVITYPROMOTION = 49;
  private static final int LAYOUT_STUDYACTIVITYQUICKCUSTOMIZED = 50;
  private static final int LAYOUT_STUDYACTIVITYQUICKSTUDY = 51;
  private static final int LAYOUT_STUDYACTIVITYQUICKSTUDYPREORDER = 52;
  private static final int LAYOUT_STUDYACTIVITYQUICKSTUDYPREORDERV2 = 53;
  private static final int LAYOUT_STUDYACTIVITYROOMLIST = 54;
  private static final int LAYOUT_STUDYACTIVITYSTUDYME = 55;
  private static final int LAYOUT_STUDYACTIVITYSTUDYPLANTARGET = 56;
  private static final int LAYOUT_STUDYACTIVITYSTUDYPLANTARGETV2 = 57;
  private static final int LAYOUT_STUDYACTIVITYVOCABULARYADD = 58;
  private static final int LAYOUT_STUDYCOURSEDETAILPACKAGESINGLE = 59;
  private static final int LAYOUT_STUDYDIALOGPROMOTIONCOURSEV2 = 60;
  private static final int LAYOUT_STUDYFRAGMENTEVALUATION = 61;
  private static final int LAYOUT_STUDYFRAGMENTMAJORQUICK = 62;
  private static final int LAYOUT_STUDYFRAGMENTRECENTSTUDY = 63;
  private static final int LAYOUT_STUDYFRAGMENTSTUDYGUIDEV3 = 64;
  private static final int LAYOUT_STUDYFRAGMENTSTUDYGUIDEV4 = 65;
  private static final int LAYOUT_STUDYFRAGMENTSTUDYMIDINCLUDE = 66;
  private static final int LAYOUT_STUDYFRAGMENTTEST = 67;
  private static final int LAYOUT_STUDYGRIDITEMCOIN = 68;
  private static final int LAYOUT_STUDYGUIDEFRAGMENT = 69;
  private static final int LAYOUT_STUDYLAYOUTCOURSECLASSIFYBANNER = 70;
  private static final int LAYOUT_STUDYLAYOUTMAJORQUICKBANNER = 71;
  private static final int LAYOUT_STUDYLAYOUTMYTARGETFOOTERV2 = 72;
  private static final int LAYOUT_STUDYLAYOUTMYTARGETHEADERV2 = 73;
  private static final int LAYOUT_STUDYLAYOUTORDERDETAILED = 74;
  private static final int LAYOUT_STUDYLAYOUTORDERGPTMEMBERCARD = 75;
  private static final int LAYOUT_STUDYLAYOUTORDERMEMBERCARD = 76;
  private static final int LAYOUT_STUDYLAYOUTORDERPACKAGEINFO = 77;
  private static final int LAYOUT_STUDYLAYOUTSTUDYMEHEADER = 78;
  private static final int LAYOUT_STUDYLAYOUTSTUDYMEHEADERV2 = 79;
  private static final int LAYOUT_STUDYLAYOUTSTUDYMEHEADERV3 = 80;
  private static final int LAYOUT_STUDYLAYOUTWORDSSTATUS = 81;
  private static final int LAYOUT_STUDYMEFRAGMENTV2 = 82;
  private static final int LAYOUT_STUDYPAYINCLUDEMIDCOURSEORDERINFO = 83;
  private static final int LAYOUT_STUDYPAYINCLUDETOPCOURSEINFOV2 = 84;
  /**
   * Last of the run 36 to 85; with the 35 before it and the separately placed 86, there are 86
   * constants in all.
   */
  private static final int LAYOUT_STUDYSHOWJOINGROUPINFO = 85;

  /**
   * Sized for the 86 registrations, so no growth happens during the static block; keys are
   * R.layout ids, values are the constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(86);

  static {
    // Example: R.layout.activity_layout_auto_play_courses_v2 maps to 1. A layout id put twice
    // would keep only the later value, routing that layout to the later case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_layout_auto_play_courses_v2, LAYOUT_ACTIVITYLAYOUTAUTOPLAYCOURSESV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_oral_camp_3, LAYOUT_ACTIVITYORALCAMP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_oral_camp_3_2, LAYOUT_ACTIVITYORALCAMP32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_assistant, LAYOUT_ACTIVITYSTUDYASSISTANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_assistant_repo, LAYOUT_ACTIVITYSTUDYASSISTANTREPO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_study_qa, LAYOUT_ACTIVITYSTUDYQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_english_test, LAYOUT_FRAGMENTENGLISHTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oral_camp_courses, LAYOUT_FRAGMENTORALCAMPCOURSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_courses_detail_normal, LAYOUT_LAYOUTCOURSESDETAILNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_courses_detail_normal_v2, LAYOUT_LAYOUTCOURSESDETAILNORMALV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_courses_detail_portrait, LAYOUT_LAYOUTCOURSESDETAILPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_assistant_answer_detail_question_header, LAYOUT_LAYOUTITEMASSISTANTANSWERDETAILQUESTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_assistant_echo, LAYOUT_LAYOUTITEMASSISTANTECHO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_challenge_finish_record, LAYOUT_LAYOUTITEMCHALLENGEFINISHRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_study_qa_center, LAYOUT_LAYOUTITEMSTUDYQACENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_study_qa_left, LAYOUT_LAYOUTITEMSTUDYQALEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_study_qa_right, LAYOUT_LAYOUTITEMSTUDYQARIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_study_qa_target, LAYOUT_LAYOUTITEMSTUDYQATARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_study_qa_target_images, LAYOUT_LAYOUTITEMSTUDYQATARGETIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_study_earn_withdraw, LAYOUT_LAYOUTSTUDYEARNWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_study_gradient_bar, LAYOUT_LAYOUTSTUDYGRADIENTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_study_guide_header_banner, LAYOUT_LAYOUTSTUDYGUIDEHEADERBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_oral_camp_course, LAYOUT_LISTITEMORALCAMPCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_oral_camp_course_comment, LAYOUT_LISTITEMORALCAMPCOURSECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_qa_course, LAYOUT_LISTITEMQACOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_challenge_records, LAYOUT_STUDYACTIVITYCHALLENGERECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_chat_partner_teacher_home_page, LAYOUT_STUDYACTIVITYCHATPARTNERTEACHERHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_class_category, LAYOUT_STUDYACTIVITYCLASSCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_course_classify, LAYOUT_STUDYACTIVITYCOURSECLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_course_classify_v3, LAYOUT_STUDYACTIVITYCOURSECLASSIFYV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_course_classify_v32, LAYOUT_STUDYACTIVITYCOURSECLASSIFYV32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_courses_detail, LAYOUT_STUDYACTIVITYCOURSESDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_courses_detail_v2, LAYOUT_STUDYACTIVITYCOURSESDETAILV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_customized, LAYOUT_STUDYACTIVITYCUSTOMIZED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_empty, LAYOUT_STUDYACTIVITYEMPTY);
    // Puts the footer under internal number 86; lookups do not depend on put order, because
    // SparseIntArray keeps its keys sorted for binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_layout_qa_footer, LAYOUT_STUDYLAYOUTQAFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_major_quick_category, LAYOUT_STUDYACTIVITYMAJORQUICKCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_major_quick_category_v2, LAYOUT_STUDYACTIVITYMAJORQUICKCATEGORYV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_member_equity, LAYOUT_STUDYACTIVITYMEMBEREQUITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_my_target_v2, LAYOUT_STUDYACTIVITYMYTARGETV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_my_target_v3, LAYOUT_STUDYACTIVITYMYTARGETV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_my_target_v4, LAYOUT_STUDYACTIVITYMYTARGETV4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_news_list, LAYOUT_STUDYACTIVITYNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_news_share, LAYOUT_STUDYACTIVITYNEWSSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_order_detail, LAYOUT_STUDYACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_order_prepare, LAYOUT_STUDYACTIVITYORDERPREPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_pay_result, LAYOUT_STUDYACTIVITYPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_plan_setting, LAYOUT_STUDYACTIVITYPLANSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_prepare, LAYOUT_STUDYACTIVITYPREPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_promotion, LAYOUT_STUDYACTIVITYPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_quick_customized, LAYOUT_STUDYACTIVITYQUICKCUSTOMIZED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_quick_study, LAYOUT_STUDYACTIVITYQUICKSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_quick_study_pre_order, LAYOUT_STUDYACTIVITYQUICKSTUDYPREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_quick_study_pre_order_v2, LAYOUT_STUDYACTIVITYQUICKSTUDYPREORDERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_room_list, LAYOUT_STUDYACTIVITYROOMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_study_me, LAYOUT_STUDYACTIVITYSTUDYME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_study_plan_target, LAYOUT_STUDYACTIVITYSTUDYPLANTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_study_plan_target_v2, LAYOUT_STUDYACTIVITYSTUDYPLANTARGETV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_activity_vocabulary_add, LAYOUT_STUDYACTIVITYVOCABULARYADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_course_detail_package_single, LAYOUT_STUDYCOURSEDETAILPACKAGESINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_dialog_promotion_course_v2, LAYOUT_STUDYDIALOGPROMOTIONCOURSEV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_fragment_evaluation, LAYOUT_STUDYFRAGMENTEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_fragment_major_quick, LAYOUT_STUDYFRAGMENTMAJORQUICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_fragment_recent_study, LAYOUT_STUDYFRAGMENTRECENTSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_fragment_study_guide_v3, LAYOUT_STUDYFRAGMENTSTUDYGUIDEV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_fragment_study_guide_v4, LAYOUT_STUDYFRAGMENTSTUDYGUIDEV4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_fragment_study_mid_include, LAYOUT_STUDYFRAGMENTSTUDYMIDINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_fragment_test, LAYOUT_STUDYFRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_grid_item_coin, LAYOUT_STUDYGRIDITEMCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_guide_fragment, LAYOUT_STUDYGUIDEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_layout_course_classify_banner, LAYOUT_STUDYLAYOUTCOURSECLASSIFYBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_layout_major_quick_banner, LAYOUT_STUDYLAYOUTMAJORQUICKBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_layout_my_target_footer_v2, LAYOUT_STUDYLAYOUTMYTARGETFOOTERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_layout_my_target_header_v2, LAYOUT_STUDYLAYOUTMYTARGETHEADERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_layout_order_detailed, LAYOUT_STUDYLAYOUTORDERDETAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_layout_order_gpt_member_card, LAYOUT_STUDYLAYOUTORDERGPTMEMBERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_layout_order_member_card, LAYOUT_STUDYLAYOUTORDERMEMBERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_layout_order_package_info, LAYOUT_STUDYLAYOUTORDERPACKAGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_layout_study_me_header, LAYOUT_STUDYLAYOUTSTUDYMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_layout_study_me_header_v2, LAYOUT_STUDYLAYOUTSTUDYMEHEADERV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_layout_study_me_header_v3, LAYOUT_STUDYLAYOUTSTUDYMEHEADERV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_layout_words_status, LAYOUT_STUDYLAYOUTWORDSSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_me_fragment_v2, LAYOUT_STUDYMEFRAGMENTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_pay_include_mid_course_order_info, LAYOUT_STUDYPAYINCLUDEMIDCOURSEORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_pay_include_top_course_info_v2, LAYOUT_STUDYPAYINCLUDETOPCOURSEINFOV2);
    // Last of the 86 puts; each constant declared above is used once in this block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_show_join_group_info, LAYOUT_STUDYSHOWJOINGROUPINFO);
  }

  /**
   * Returns a new binding for the view when layoutId is one of the layouts registered above and
   * the view's tag equals "layout/<name>_0" for that layout. For any other layoutId it returns
   * null, so a caller consulting several mappers can continue with the next; it throws when the
   * layout is known but the tag is absent or different. Each call constructs a fresh binding
   * object; nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Absent keys yield 0 from SparseIntArray.get, which the next test turns into a null result.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and reused in every comparison and error message below.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag throws RuntimeException here, whereas a non-null wrong tag reaches the
        // IllegalArgumentException of its own case.
        throw new RuntimeException("view must have a tag");
      }
      // Every internal number put into the lookup has a case, and each case either returns or
      // throws, so no case falls through into the next.
      switch(localizedLayoutId) {
        // Trace: layoutId R.layout.activity_layout_auto_play_courses_v2 gives 1 and lands here;
        // with the tag "layout/activity_layout_auto_play_courses_v2_0",
        // ActivityLayoutAutoPlayCoursesV2BindingImpl is built with the given component and view.
        case  LAYOUT_ACTIVITYLAYOUTAUTOPLAYCOURSESV2: {
          if ("layout/activity_layout_auto_play_courses_v2_0".equals(tag)) {
            return new ActivityLayoutAutoPlayCoursesV2BindingImpl(component, view);
          }
          // The message names the layout resource rather than the numeric id, unlike the two
          // smaller mappers in this package.
          throw new IllegalArgumentException("The tag for activity_layout_auto_play_courses_v2 is invalid. Received: " + tag);
        }
        // Kept apart from the next case by its tag: "layout/activity_oral_camp_3_0" does not equal
        // "layout/activity_oral_camp_3_2_0", and equals compares the whole string, so a view from
        // one layout never binds as the other.
        case  LAYOUT_ACTIVITYORALCAMP3: {
          if ("layout/activity_oral_camp_3_0".equals(tag)) {
            return new ActivityOralCamp3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_oral_camp_3 is invalid. Received: " + tag);
        }
        // Internal number 3 reaches only this case; a view inflated from activity_oral_camp_3 but
        // requested with this id throws here instead of binding.
        case  LAYOUT_ACTIVITYORALCAMP32: {
          if ("layout/activity_oral_camp_3_2_0".equals(tag)) {
            return new ActivityOralCamp32BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_oral_camp_3_2 is invalid. Received: " + tag);
        }
        // activity_study_assistant and activity_study_assistant_repo share a prefix; exact
        // equality keeps a repo view from matching this case.
        case  LAYOUT_ACTIVITYSTUDYASSISTANT: {
          if ("layout/activity_study_assistant_0".equals(tag)) {
            return new ActivityStudyAssistantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_assistant is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDYASSISTANTREPO: {
          if ("layout/activity_study_assistant_repo_0".equals(tag)) {
            return new ActivityStudyAssistantRepoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_assistant_repo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDYQA: {
          if ("layout/activity_study_qa_0".equals(tag)) {
            return new ActivityStudyQaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_qa is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENGLISHTEST: {
          if ("layout/fragment_english_test_0".equals(tag)) {
            return new FragmentEnglishTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_english_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORALCAMPCOURSES: {
          if ("layout/fragment_oral_camp_courses_0".equals(tag)) {
            return new FragmentOralCampCoursesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oral_camp_courses is invalid. Received: " + tag);
        }
        // Three course-detail variants follow, normal, normal_v2 and portrait; each checks only
        // its own tag, so the caller must pass the layout id the view was inflated from.
        case  LAYOUT_LAYOUTCOURSESDETAILNORMAL: {
          if ("layout/layout_courses_detail_normal_0".equals(tag)) {
            return new LayoutCoursesDetailNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_courses_detail_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOURSESDETAILNORMALV2: {
          if ("layout/layout_courses_detail_normal_v2_0".equals(tag)) {
            return new LayoutCoursesDetailNormalV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_courses_detail_normal_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOURSESDETAILPORTRAIT: {
          if ("layout/layout_courses_detail_portrait_0".equals(tag)) {
            return new LayoutCoursesDetailPortraitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_courses_detail_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMASSISTANTANSWERDETAILQUESTIONHEADER: {
          if ("layout/layout_item_assistant_answer_detail_question_header_0".equals(tag)) {
            return new LayoutItemAssistantAnswerDetailQuestionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_assistant_answer_detail_question_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMASSISTANTECHO: {
          if ("layout/layout_item_assistant_echo_0".equals(tag)) {
            return new LayoutItemAssistantEchoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_assistant_echo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMCHALLENGEFINISHRECORD: {
          if ("layout/layout_item_challenge_finish_record_0".equals(tag)) {
            return new LayoutItemChallengeFinishRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_challenge_finish_record is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSTUDYQACENTER: {
          if ("layout/layout_item_study_qa_center_0".equals(tag)) {
            return new LayoutItemStudyQaCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_study_qa_center is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSTUDYQALEFT: {
          if ("layout/layout_item_study_qa_left_0".equals(tag)) {
            return new LayoutItemStudyQaLeftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_study_qa_left is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSTUDYQARIGHT: {
          if ("layout/layout_item_study_qa_right_0".equals(tag)) {
            return new LayoutItemStudyQaRightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_study_qa_right is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSTUDYQATARGET: {
          if ("layout/layout_item_study_qa_target_0".equals(tag)) {
            return new LayoutItemStudyQaTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_study_qa_target is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTITEMSTUDYQATARGETIMAGES: {
          if ("layout/layout_item_study_qa_target_images_0".equals(tag)) {
            return new LayoutItemStudyQaTargetImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_study_qa_target_images is invalid. Received: " + tag);
        }
        // layout_study_earn_withdraw is bound here, while layout_study_earn_withdraw_v2 is
        // registered in DataBinderMapperCourses; a v2 view passed with this id throws rather than
        // being routed there.
        case  LAYOUT_LAYOUTSTUDYEARNWITHDRAW: {
          if ("layout/layout_study_earn_withdraw_0".equals(tag)) {
            return new LayoutStudyEarnWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_study_earn_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUDYGRADIENTBAR: {
          if ("layout/layout_study_gradient_bar_0".equals(tag)) {
            return new LayoutStudyGradientBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_study_gradient_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUDYGUIDEHEADERBANNER: {
          if ("layout/layout_study_guide_header_banner_0".equals(tag)) {
            return new LayoutStudyGuideHeaderBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_study_guide_header_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMORALCAMPCOURSE: {
          if ("layout/list_item_oral_camp_course_0".equals(tag)) {
            return new ListItemOralCampCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_oral_camp_course is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMORALCAMPCOURSECOMMENT: {
          if ("layout/list_item_oral_camp_course_comment_0".equals(tag)) {
            return new ListItemOralCampCourseCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_oral_camp_course_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMQACOURSE: {
          if ("layout/list_item_qa_course_0".equals(tag)) {
            return new ListItemQaCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_qa_course is invalid. Received: " + tag);
        }
        // Only the plain challenge records layout is bound here;
        // study_activity_challenge_records_v2 and study_fragment_challenge_record belong to
        // DataBinderMapperEarn, whose lookup returns null for this id.
        case  LAYOUT_STUDYACTIVITYCHALLENGERECORDS: {
          if ("layout/study_activity_challenge_records_0".equals(tag)) {
            return new StudyActivityChallengeRecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_challenge_records is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYCHATPARTNERTEACHERHOMEPAGE: {
          if ("layout/study_activity_chat_partner_teacher_home_page_0".equals(tag)) {
            return new StudyActivityChatPartnerTeacherHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_chat_partner_teacher_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYCLASSCATEGORY: {
          if ("layout/study_activity_class_category_0".equals(tag)) {
            return new StudyActivityClassCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_class_category is invalid. Received: " + tag);
        }
        // The course classify layouts are split across mappers: the plain, v3 and v32 variants are
        // bound here, while study_activity_course_classify_v2 is handled by
        // DataBinderMapperCourses.
        case  LAYOUT_STUDYACTIVITYCOURSECLASSIFY: {
          if ("layout/study_activity_course_classify_0".equals(tag)) {
            return new StudyActivityCourseClassifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_course_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYCOURSECLASSIFYV3: {
          if ("layout/study_activity_course_classify_v3_0".equals(tag)) {
            return new StudyActivityCourseClassifyV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_course_classify_v3 is invalid. Received: " + tag);
        }
        // The v32 tag ends "_v32_0" and the v3 tag ends "_v3_0"; because equals requires the full
        // string, neither can be taken for the other.
        case  LAYOUT_STUDYACTIVITYCOURSECLASSIFYV32: {
          if ("layout/study_activity_course_classify_v32_0".equals(tag)) {
            return new StudyActivityCourseClassifyV32BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_course_classify_v32 is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYCOURSESDETAIL: {
          if ("layout/study_activity_courses_detail_0".equals(tag)) {
            return new StudyActivityCoursesDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_courses_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYCOURSESDETAILV2: {
          if ("layout/study_activity_courses_detail_v2_0".equals(tag)) {
            return new StudyActivityCoursesDetailV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_courses_detail_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYCUSTOMIZED: {
          if ("layout/study_activity_customized_0".equals(tag)) {
            return new StudyActivityCustomizedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_customized is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYEMPTY: {
          if ("layout/study_activity_empty_0".equals(tag)) {
            return new StudyActivityEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_empty is invalid. Received: " + tag);
        }
        // Case for internal number 86; the order of cases in the switch need not follow the
        // numbers.
        case  LAYOUT_STUDYLAYOUTQAFOOTER: {
          if ("layout/study_layout_qa_footer_0".equals(tag)) {
            return new StudyLayoutQaFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_layout_qa_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYMAJORQUICKCATEGORY: {
          if ("layout/study_activity_major_quick_category_0".equals(tag)) {
            return new StudyActivityMajorQuickCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_major_quick_category is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYMAJORQUICKCATEGORYV2: {
          if ("layout/study_activity_major_quick_category_v2_0".equals(tag)) {
            return new StudyActivityMajorQuickCategoryV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_major_quick_category_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYMEMBEREQUITY: {
          if ("layout/study_activity_member_equity_0".equals(tag)) {
            return new StudyActivityMemberEquityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_member_equity is invalid. Received: " + tag);
        }
        // Only the v2, v3 and v4 target layouts are registered; an id for any other target layout
        // is absent from the lookup and returns null.
        case  LAYOUT_STUDYACTIVITYMYTARGETV2: {
          if ("layout/study_activity_my_target_v2_0".equals(tag)) {
            return new StudyActivityMyTargetV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_my_target_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYMYTARGETV3: {
          if ("layout/study_activity_my_target_v3_0".equals(tag)) {
            return new StudyActivityMyTargetV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_my_target_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYMYTARGETV4: {
          if ("layout/study_activity_my_target_v4_0".equals(tag)) {
            return new StudyActivityMyTargetV4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_my_target_v4 is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYNEWSLIST: {
          if ("layout/study_activity_news_list_0".equals(tag)) {
            return new StudyActivityNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYNEWSSHARE: {
          if ("layout/study_activity_news_share_0".equals(tag)) {
            return new StudyActivityNewsShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_news_share is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYORDERDETAIL: {
          if ("layout/study_activity_order_detail_0".equals(tag)) {
            return new StudyActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_order_detail is invalid. Received: " + tag);
        }
        // The order prepare screen is bound here, while study_layout_order_prepare_header is bound
        // by DataBinderMapperCourses, so a screen and its header resolve through different
        // mappers.
        case  LAYOUT_STUDYACTIVITYORDERPREPARE: {
          if ("layout/study_activity_order_prepare_0".equals(tag)) {
            return new StudyActivityOrderPrepareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_order_prepare is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYPAYRESULT: {
          if ("layout/study_activity_pay_result_0".equals(tag)) {
            return new StudyActivityPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYPLANSETTING: {
          if ("layout/study_activity_plan_setting_0".equals(tag)) {
            return new StudyActivityPlanSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_plan_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYPREPARE: {
          if ("layout/study_activity_prepare_0".equals(tag)) {
            return new StudyActivityPrepareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_prepare is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYPROMOTION: {
          if ("layout/study_activity_promotion_0".equals(tag)) {
            return new StudyActivityPromotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYQUICKCUSTOMIZED: {
          if ("layout/study_activity_quick_customized_0".equals(tag)) {
            return new StudyActivityQuickCustomizedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_quick_customized is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYQUICKSTUDY: {
          if ("layout/study_activity_quick_study_0".equals(tag)) {
            return new StudyActivityQuickStudyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_quick_study is invalid. Received: " + tag);
        }
        // The pre-order screens, plain and v2, are bound here; their header and footer layouts are
        // registered in DataBinderMapperCourses.
        case  LAYOUT_STUDYACTIVITYQUICKSTUDYPREORDER: {
          if ("layout/study_activity_quick_study_pre_order_0".equals(tag)) {
            return new StudyActivityQuickStudyPreOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_quick_study_pre_order is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYQUICKSTUDYPREORDERV2: {
          if ("layout/study_activity_quick_study_pre_order_v2_0".equals(tag)) {
            return new StudyActivityQuickStudyPreOrderV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_quick_study_pre_order_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYROOMLIST: {
          if ("layout/study_activity_room_list_0".equals(tag)) {
            return new StudyActivityRoomListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_room_list is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYSTUDYME: {
          if ("layout/study_activity_study_me_0".equals(tag)) {
            return new StudyActivityStudyMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_study_me is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYSTUDYPLANTARGET: {
          if ("layout/study_activity_study_plan_target_0".equals(tag)) {
            return new StudyActivityStudyPlanTargetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_study_plan_target is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYSTUDYPLANTARGETV2: {
          if ("layout/study_activity_study_plan_target_v2_0".equals(tag)) {
            return new StudyActivityStudyPlanTargetV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_study_plan_target_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYACTIVITYVOCABULARYADD: {
          if ("layout/study_activity_vocabulary_add_0".equals(tag)) {
            return new StudyActivityVocabularyAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_activity_vocabulary_add is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYCOURSEDETAILPACKAGESINGLE: {
          if ("layout/study_course_detail_package_single_0".equals(tag)) {
            return new StudyCourseDetailPackageSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_course_detail_package_single is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYDIALOGPROMOTIONCOURSEV2: {
          if ("layout/study_dialog_promotion_course_v2_0".equals(tag)) {
            return new StudyDialogPromotionCourseV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_dialog_promotion_course_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYFRAGMENTEVALUATION: {
          if ("layout/study_fragment_evaluation_0".equals(tag)) {
            return new StudyFragmentEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_fragment_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYFRAGMENTMAJORQUICK: {
          if ("layout/study_fragment_major_quick_0".equals(tag)) {
            return new StudyFragmentMajorQuickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_fragment_major_quick is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYFRAGMENTRECENTSTUDY: {
          if ("layout/study_fragment_recent_study_0".equals(tag)) {
            return new StudyFragmentRecentStudyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_fragment_recent_study is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYFRAGMENTSTUDYGUIDEV3: {
          if ("layout/study_fragment_study_guide_v3_0".equals(tag)) {
            return new StudyFragmentStudyGuideV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_fragment_study_guide_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYFRAGMENTSTUDYGUIDEV4: {
          if ("layout/study_fragment_study_guide_v4_0".equals(tag)) {
            return new StudyFragmentStudyGuideV4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_fragment_study_guide_v4 is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYFRAGMENTSTUDYMIDINCLUDE: {
          if ("layout/study_fragment_study_mid_include_0".equals(tag)) {
            return new StudyFragmentStudyMidIncludeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_fragment_study_mid_include is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYFRAGMENTTEST: {
          if ("layout/study_fragment_test_0".equals(tag)) {
            return new StudyFragmentTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_fragment_test is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYGRIDITEMCOIN: {
          if ("layout/study_grid_item_coin_0".equals(tag)) {
            return new StudyGridItemCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_grid_item_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYGUIDEFRAGMENT: {
          if ("layout/study_guide_fragment_0".equals(tag)) {
            return new StudyGuideFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_guide_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYLAYOUTCOURSECLASSIFYBANNER: {
          if ("layout/study_layout_course_classify_banner_0".equals(tag)) {
            return new StudyLayoutCourseClassifyBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_layout_course_classify_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYLAYOUTMAJORQUICKBANNER: {
          if ("layout/study_layout_major_quick_banner_0".equals(tag)) {
            return new StudyLayoutMajorQuickBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_layout_major_quick_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYLAYOUTMYTARGETFOOTERV2: {
          if ("layout/study_layout_my_target_footer_v2_0".equals(tag)) {
            return new StudyLayoutMyTargetFooterV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_layout_my_target_footer_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYLAYOUTMYTARGETHEADERV2: {
          if ("layout/study_layout_my_target_header_v2_0".equals(tag)) {
            return new StudyLayoutMyTargetHeaderV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_layout_my_target_header_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYLAYOUTORDERDETAILED: {
          if ("layout/study_layout_order_detailed_0".equals(tag)) {
            return new StudyLayoutOrderDetailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_layout_order_detailed is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYLAYOUTORDERGPTMEMBERCARD: {
          if ("layout/study_layout_order_gpt_member_card_0".equals(tag)) {
            return new StudyLayoutOrderGptMemberCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_layout_order_gpt_member_card is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYLAYOUTORDERMEMBERCARD: {
          if ("layout/study_layout_order_member_card_0".equals(tag)) {
            return new StudyLayoutOrderMemberCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_layout_order_member_card is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYLAYOUTORDERPACKAGEINFO: {
          if ("layout/study_layout_order_package_info_0".equals(tag)) {
            return new StudyLayoutOrderPackageInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_layout_order_package_info is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYLAYOUTSTUDYMEHEADER: {
          if ("layout/study_layout_study_me_header_0".equals(tag)) {
            return new StudyLayoutStudyMeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_layout_study_me_header is invalid. Received: " + tag);
        }
        // Header v2 and v3 sit beside the plain study_layout_study_me_header above, each with its
        // own internal number, 79 and 80.
        case  LAYOUT_STUDYLAYOUTSTUDYMEHEADERV2: {
          if ("layout/study_layout_study_me_header_v2_0".equals(tag)) {
            return new StudyLayoutStudyMeHeaderV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_layout_study_me_header_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYLAYOUTSTUDYMEHEADERV3: {
          if ("layout/study_layout_study_me_header_v3_0".equals(tag)) {
            return new StudyLayoutStudyMeHeaderV3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_layout_study_me_header_v3 is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYLAYOUTWORDSSTATUS: {
          if ("layout/study_layout_words_status_0".equals(tag)) {
            return new StudyLayoutWordsStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_layout_words_status is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYMEFRAGMENTV2: {
          if ("layout/study_me_fragment_v2_0".equals(tag)) {
            return new StudyMeFragmentV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_me_fragment_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_STUDYPAYINCLUDEMIDCOURSEORDERINFO: {
          if ("layout/study_pay_include_mid_course_order_info_0".equals(tag)) {
            return new StudyPayIncludeMidCourseOrderInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_pay_include_mid_course_order_info is invalid. Received: " + tag);
        }
        // Only the v2 top course info layout is bound here; the plain
        // study_pay_include_top_course_info is in DataBinderMapperCourses, so this mapper returns
        // null for that id.
        case  LAYOUT_STUDYPAYINCLUDETOPCOURSEINFOV2: {
          if ("layout/study_pay_include_top_course_info_v2_0".equals(tag)) {
            return new StudyPayIncludeTopCourseInfoV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_pay_include_top_course_info_v2 is invalid. Received: " + tag);
        }
        // Last case in the text but internal number 85; LAYOUT_STUDYLAYOUTQAFOOTER holds the
        // largest value.
        case  LAYOUT_STUDYSHOWJOINGROUPINFO: {
          if ("layout/study_show_join_group_info_0".equals(tag)) {
            return new StudyShowJoinGroupInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for study_show_join_group_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from the lookup; registered ids always return or throw
    // inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is bound from several root views; the array form returns null for every id,
    // leaving such layouts to other mappers.
    return null;
  }

  /**
   * Maps a root tag such as "layout/study_activity_empty_0" to R.layout.study_activity_empty, the
   * inverse of the tag checks in getDataBinder; unknown tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also return null, so this early return does not change the result;
    // it only skips loading the holder class.
    if (tag == null) {
      return 0;
    }
    // The first access here loads InnerLayoutIdLookup and runs its static block, so the 86 tag
    // entries are built only when a tag lookup is first made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null would throw, so a missing tag is turned into 0 before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Example: 22 gives "vm" and 0 gives "_all"; ids outside 0 to 22 give null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and fills its 23 names.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list and four new mapper instances on every call; callers see them in the order
   * added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 fits the four adds below without growth.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry is the data binding library's own base adapters mapper; the next three come
    // from the com.chad.library package and the program's lib_base and lib_common packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.bralatec.lib_base.DataBinderMapperImpl());
    result.add(new com.bralatec.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for binding variable names, indexed by variable id; as a separate class, its
   * table is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 23 matches ids 0 to 22.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      // Ids are dense, 0 to 22, and the names run in alphabetical order from "_all" to "vm".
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
      sKeys.put(22, "vm");
    }
  }

  /**
   * Holder class for the tag-to-layout table read by getLayoutId; it mirrors the 86 tag strings
   * checked in getDataBinder, and each tag here must equal the one in the matching case, or the
   * two directions disagree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds 86 up to a capacity of 128; with the default load factor of 0.75 the resize
     * threshold is 96, so the 86 puts cause no rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(86);

    static {
      // Example: "layout/activity_layout_auto_play_courses_v2_0" maps back to
      // R.layout.activity_layout_auto_play_courses_v2, the same pair whose case has internal
      // number 1.
      sKeys.put("layout/activity_layout_auto_play_courses_v2_0", R.layout.activity_layout_auto_play_courses_v2);
      sKeys.put("layout/activity_oral_camp_3_0", R.layout.activity_oral_camp_3);
      sKeys.put("layout/activity_oral_camp_3_2_0", R.layout.activity_oral_camp_3_2);
      sKeys.put("layout/activity_study_assistant_0", R.layout.activity_study_assistant);
      sKeys.put("layout/activity_study_assistant_repo_0", R.layout.activity_study_assistant_repo);
      sKeys.put("layout/activity_study_qa_0", R.layout.activity_study_qa);
      sKeys.put("layout/fragment_english_test_0", R.layout.fragment_english_test);
      sKeys.put("layout/fragment_oral_camp_courses_0", R.layout.fragment_oral_camp_courses);
      sKeys.put("layout/layout_courses_detail_normal_0", R.layout.layout_courses_detail_normal);
      sKeys.put("layout/layout_courses_detail_normal_v2_0", R.layout.layout_courses_detail_normal_v2);
      sKeys.put("layout/layout_courses_detail_portrait_0", R.layout.layout_courses_detail_portrait);
      sKeys.put("layout/layout_item_assistant_answer_detail_question_header_0", R.layout.layout_item_assistant_answer_detail_question_header);
      sKeys.put("layout/layout_item_assistant_echo_0", R.layout.layout_item_assistant_echo);
      sKeys.put("layout/layout_item_challenge_finish_record_0", R.layout.layout_item_challenge_finish_record);
      sKeys.put("layout/layout_item_study_qa_center_0", R.layout.layout_item_study_qa_center);
      sKeys.put("layout/layout_item_study_qa_left_0", R.layout.layout_item_study_qa_left);
      sKeys.put("layout/layout_item_study_qa_right_0", R.layout.layout_item_study_qa_right);
      sKeys.put("layout/layout_item_study_qa_target_0", R.layout.layout_item_study_qa_target);
      sKeys.put("layout/layout_item_study_qa_target_images_0", R.layout.layout_item_study_qa_target_images);
      sKeys.put("layout/layout_study_earn_withdraw_0", R.layout.layout_study_earn_withdraw);
      sKeys.put("layout/layout_study_gradient_bar_0", R.layout.layout_study_gradient_bar);
      sKeys.put("layout/layout_study_guide_header_banner_0", R.layout.layout_study_guide_header_banner);
      sKeys.put("layout/list_item_oral_camp_course_0", R.layout.list_item_oral_camp_course);
      sKeys.put("layout/list_item_oral_camp_course_comment_0", R.layout.list_item_oral_camp_course_comment);
      sKeys.put("layout/list_item_qa_course_0", R.layout.list_item_qa_course);
      sKeys.put("layout/study_activity_challenge_records_0", R.layout.study_activity_challenge_records);
      sKeys.put("layout/study_activity_chat_partner_teacher_home_page_0", R.layout.study_activity_chat_partner_teacher_home_page);
      sKeys.put("layout/study_activity_class_category_0", R.layout.study_activity_class_category);
      sKeys.put("layout/study_activity_course_classify_0", R.layout.study_activity_course_classify);
      sKeys.put("layout/study_activity_course_classify_v3_0", R.layout.study_activity_course_classify_v3);
      sKeys.put("layout/study_activity_course_classify_v32_0", R.layout.study_activity_course_classify_v32);
      sKeys.put("layout/study_activity_courses_detail_0", R.layout.study_activity_courses_detail);
      sKeys.put("layout/study_activity_courses_detail_v2_0", R.layout.study_activity_courses_detail_v2);
      sKeys.put("layout/study_activity_customized_0", R.layout.study_activity_customized);
      sKeys.put("layout/study_activity_empty_0", R.layout.study_activity_empty);
      // The footer tag sits at the same position as in the sparse-array block; order has no effect
      // on a HashMap.
      sKeys.put("layout/study_layout_qa_footer_0", R.layout.study_layout_qa_footer);
      sKeys.put("layout/study_activity_major_quick_category_0", R.layout.study_activity_major_quick_category);
      sKeys.put("layout/study_activity_major_quick_category_v2_0", R.layout.study_activity_major_quick_category_v2);
      sKeys.put("layout/study_activity_member_equity_0", R.layout.study_activity_member_equity);
      sKeys.put("layout/study_activity_my_target_v2_0", R.layout.study_activity_my_target_v2);
      sKeys.put("layout/study_activity_my_target_v3_0", R.layout.study_activity_my_target_v3);
      sKeys.put("layout/study_activity_my_target_v4_0", R.layout.study_activity_my_target_v4);
      sKeys.put("layout/study_activity_news_list_0", R.layout.study_activity_news_list);
      sKeys.put("layout/study_activity_news_share_0", R.layout.study_activity_news_share);
      sKeys.put("layout/study_activity_order_detail_0", R.layout.study_activity_order_detail);
      sKeys.put("layout/study_activity_order_prepare_0", R.layout.study_activity_order_prepare);
      sKeys.put("layout/study_activity_pay_result_0", R.layout.study_activity_pay_result);
      sKeys.put("layout/study_activity_plan_setting_0", R.layout.study_activity_plan_setting);
      sKeys.put("layout/study_activity_prepare_0", R.layout.study_activity_prepare);
      sKeys.put("layout/study_activity_promotion_0", R.layout.study_activity_promotion);
      sKeys.put("layout/study_activity_quick_customized_0", R.layout.study_activity_quick_customized);
      sKeys.put("layout/study_activity_quick_study_0", R.layout.study_activity_quick_study);
      sKeys.put("layout/study_activity_quick_study_pre_order_0", R.layout.study_activity_quick_study_pre_order);
      sKeys.put("layout/study_activity_quick_study_pre_order_v2_0", R.layout.study_activity_quick_study_pre_order_v2);
      sKeys.put("layout/study_activity_room_list_0", R.layout.study_activity_room_list);
      sKeys.put("layout/study_activity_study_me_0", R.layout.study_activity_study_me);
      sKeys.put("layout/study_activity_study_plan_target_0", R.layout.study_activity_study_plan_target);
      sKeys.put("layout/study_activity_study_plan_target_v2_0", R.layout.study_activity_study_plan_target_v2);
      sKeys.put("layout/study_activity_vocabulary_add_0", R.layout.study_activity_vocabulary_add);
      sKeys.put("layout/study_course_detail_package_single_0", R.layout.study_course_detail_package_single);
      sKeys.put("layout/study_dialog_promotion_course_v2_0", R.layout.study_dialog_promotion_course_v2);
      sKeys.put("layout/study_fragment_evaluation_0", R.layout.study_fragment_evaluation);
      sKeys.put("layout/study_fragment_major_quick_0", R.layout.study_fragment_major_quick);
      sKeys.put("layout/study_fragment_recent_study_0", R.layout.study_fragment_recent_study);
      sKeys.put("layout/study_fragment_study_guide_v3_0", R.layout.study_fragment_study_guide_v3);
      sKeys.put("layout/study_fragment_study_guide_v4_0", R.layout.study_fragment_study_guide_v4);
      sKeys.put("layout/study_fragment_study_mid_include_0", R.layout.study_fragment_study_mid_include);
      sKeys.put("layout/study_fragment_test_0", R.layout.study_fragment_test);
      sKeys.put("layout/study_grid_item_coin_0", R.layout.study_grid_item_coin);
      sKeys.put("layout/study_guide_fragment_0", R.layout.study_guide_fragment);
      sKeys.put("layout/study_layout_course_classify_banner_0", R.layout.study_layout_course_classify_banner);
      sKeys.put("layout/study_layout_major_quick_banner_0", R.layout.study_layout_major_quick_banner);
      sKeys.put("layout/study_layout_my_target_footer_v2_0", R.layout.study_layout_my_target_footer_v2);
      sKeys.put("layout/study_layout_my_target_header_v2_0", R.layout.study_layout_my_target_header_v2);
      sKeys.put("layout/study_layout_order_detailed_0", R.layout.study_layout_order_detailed);
      sKeys.put("layout/study_layout_order_gpt_member_card_0", R.layout.study_layout_order_gpt_member_card);
      sKeys.put("layout/study_layout_order_member_card_0", R.layout.study_layout_order_member_card);
      sKeys.put("layout/study_layout_order_package_info_0", R.layout.study_layout_order_package_info);
      sKeys.put("layout/study_layout_study_me_header_0", R.layout.study_layout_study_me_header);
      sKeys.put("layout/study_layout_study_me_header_v2_0", R.layout.study_layout_study_me_header_v2);
      sKeys.put("layout/study_layout_study_me_header_v3_0", R.layout.study_layout_study_me_header_v3);
      sKeys.put("layout/study_layout_words_status_0", R.layout.study_layout_words_status);
      sKeys.put("layout/study_me_fragment_v2_0", R.layout.study_me_fragment_v2);
      sKeys.put("layout/study_pay_include_mid_course_order_info_0", R.layout.study_pay_include_mid_course_order_info);
      sKeys.put("layout/study_pay_include_top_course_info_v2_0", R.layout.study_pay_include_top_course_info_v2);
      // Last of the 86 entries; a tag repeated here would keep only its later layout id.
      sKeys.put("layout/study_show_join_group_info_0", R.layout.study_show_join_group_info);
    }
  }
}
