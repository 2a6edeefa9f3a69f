/*
 * Turns an Android layout resource id plus an inflated root view into the matching data-binding
 * object for the layouts of this module, and translates between the layout tag strings, resource
 * ids and binding-variable ids. getDataBinder first maps the resource id to a small internal id
 * through INTERNAL_LAYOUT_ID_LOOKUP, then picks one of two switch methods by that id, and the
 * chosen case checks the root view's tag before building the binding class. getLayoutId goes the
 * other way, from tag string to resource id, using InnerLayoutIdLookup, and convertBrIdToString
 * reads InnerBrLookup. The three tables and the switch cases must list the same layouts with the
 * same tag strings, or a lookup in one direction fails.
 */
package com.bralatec.module_video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_video.R;
import com.bralatec.module_video.databinding.LayoutItemHorizontalAvatarBindingImpl;
import com.bralatec.module_video.databinding.LayoutStudyRoomLiveOverBindingImpl;
import com.bralatec.module_video.databinding.LayoutStudyRoomTalkGoodBindingImpl;
import com.bralatec.module_video.databinding.StudyVideoActivityRoomDetailBindingImpl;
import com.bralatec.module_video.databinding.VideoActivityCollectionBindingImpl;
import com.bralatec.module_video.databinding.VideoActivityDramaCollectionBindingImpl;
import com.bralatec.module_video.databinding.VideoActivityDramaCollectionItemBindingImpl;
import com.bralatec.module_video.databinding.VideoActivityDramaDetailBindingImpl;
import com.bralatec.module_video.databinding.VideoActivityFilmDetailShadow1BindingImpl;
import com.bralatec.module_video.databinding.VideoActivityFilmSearchBindingImpl;
import com.bralatec.module_video.databinding.VideoActivityMyMovieRecordBindingImpl;
import com.bralatec.module_video.databinding.VideoActivityRoomDetailBindingImpl;
import com.bralatec.module_video.databinding.VideoDialogBooksBindingImpl;
import com.bralatec.module_video.databinding.VideoDialogFragmentSpeed2BindingImpl;
import com.bralatec.module_video.databinding.VideoDialogFragmentSpeed3BindingImpl;
import com.bralatec.module_video.databinding.VideoDialogFragmentSpeedBindingImpl;
import com.bralatec.module_video.databinding.VideoDialogVideoSubtitleSettingsBindingImpl;
import com.bralatec.module_video.databinding.VideoFilmGridItemPickerBindingImpl;
import com.bralatec.module_video.databinding.VideoFilmSelectedItemBindingImpl;
import com.bralatec.module_video.databinding.VideoFloatingLayoutBindingImpl;
import com.bralatec.module_video.databinding.VideoFragmentDetailIntroBindingImpl;
import com.bralatec.module_video.databinding.VideoFragmentDetailIntroV2BindingImpl;
import com.bralatec.module_video.databinding.VideoFragmentDramaBindingImpl;
import com.bralatec.module_video.databinding.VideoFragmentDramaClipCollectionBindingImpl;
import com.bralatec.module_video.databinding.VideoFragmentDramaCommentBindingImpl;
import com.bralatec.module_video.databinding.VideoFragmentDramaKeyWordsBindingImpl;
import com.bralatec.module_video.databinding.VideoFragmentDramaLinesBindingImpl;
import com.bralatec.module_video.databinding.VideoFragmentDramaSeriesItemV4BindingImpl;
import com.bralatec.module_video.databinding.VideoFragmentDramaWordsContainerBindingImpl;
import com.bralatec.module_video.databinding.VideoFragmentFavDramaLinesBindingImpl;
import com.bralatec.module_video.databinding.VideoFragmentFavDramaLinesFullscreenBindingImpl;
import com.bralatec.module_video.databinding.VideoFragmentFavFilmLinesBindingImpl;
import com.bralatec.module_video.databinding.VideoFragmentFilmCollectionBindingImpl;
import com.bralatec.module_video.databinding.VideoFragmentFilmGridListBindingImpl;
import com.bralatec.module_video.databinding.VideoFragmentFilmLinesBindingImpl;
import com.bralatec.module_video.databinding.VideoFragmentFilmMoreBindingImpl;
import com.bralatec.module_video.databinding.VideoFragmentFilmWordsContainerBindingImpl;
import com.bralatec.module_video.databinding.VideoFragmentRoomListV2BindingImpl;
import com.bralatec.module_video.databinding.VideoFragmentWatchFilmBindingImpl;
import com.bralatec.module_video.databinding.VideoFragmentWatchFilmItemV2BindingImpl;
import com.bralatec.module_video.databinding.VideoLayoutDramaFavLinesItemBindingImpl;
import com.bralatec.module_video.databinding.VideoLayoutDramaFavLinesItemFullScreenBindingImpl;
import com.bralatec.module_video.databinding.VideoLayoutDramaLinesItemBindingImpl;
import com.bralatec.module_video.databinding.VideoLayoutFilmSummaryBindingImpl;
import com.bralatec.module_video.databinding.VideoLayoutFilmsSelectedBindingImpl;
import com.bralatec.module_video.databinding.VideoLayoutIntroRecommendItemBindingImpl;
import com.bralatec.module_video.databinding.VideoLayoutItemCollectDramaBindingImpl;
import com.bralatec.module_video.databinding.VideoLayoutItemCollectRoomsBindingImpl;
import com.bralatec.module_video.databinding.VideoLayoutItemEmptyRoomBindingImpl;
import com.bralatec.module_video.databinding.VideoLayoutItemRecommendedRoomsV4BindingImpl;
import com.bralatec.module_video.databinding.VideoLayoutSpeedItemBindingImpl;
import com.bralatec.module_video.databinding.VideoLayoutSubtitleColorItemBindingImpl;
import com.bralatec.module_video.databinding.VideoPopKeyWordsBindingImpl;
import com.bralatec.module_video.databinding.VideoRoomFilmItemBindingImpl;
import com.bralatec.module_video.databinding.VideoRoomFilmPickerBindingImpl;
import com.bralatec.module_video.databinding.VideoRoomMessageItemFullscreenBindingImpl;
import com.bralatec.module_video.databinding.VideoRoomOpeningSettingBindingImpl;
import com.bralatec.module_video.databinding.VideoRoomPlaylistBindingImpl;
import com.bralatec.module_video.databinding.VideoRoomUserFooterItemFullscreenBindingImpl;
import com.bralatec.module_video.databinding.VideoRoomUserItemFullscreenBindingImpl;
import com.bralatec.module_video.databinding.VideoRvItemDramaCollectionBindingImpl;
import com.bralatec.module_video.databinding.VideoRvItemFilmCollectionBindingImpl;
import com.bralatec.module_video.databinding.VideoRvItemRoomV2BindingImpl;
import com.bralatec.module_video.databinding.VideoRvItemWatchFilmNowV4BindingImpl;
import com.bralatec.module_video.databinding.VideoStudyRoomAdminOperateBindingImpl;
import com.bralatec.module_video.databinding.VideoStudyRoomNoticeBindingImpl;
import com.bralatec.module_video.databinding.VlogFragmentVideoBindingImpl;
import com.bralatec.module_video.databinding.VlogVideoPlayActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps only static, read-only tables after class initialisation, so one instance holds no state
 * of its own and its lookups give the same answer on every call. The data binding framework calls
 * the overridden methods; the two private switch methods are reached only through getDataBinder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 68, one per layout, and are the values stored in
   * INTERNAL_LAYOUT_ID_LOOKUP. Zero is never used as an id because the lookup returns 0 for an
   * unknown resource id, and getDataBinder treats any value that is not above 0 as "not a layout
   * of this module".
   */
  private static final int LAYOUT_LAYOUTITEMHORIZONTALAVATAR = 1;

  private static final int LAYOUT_LAYOUTSTUDYROOMLIVEOVER = 2;

  private static final int LAYOUT_LAYOUTSTUDYROOMTALKGOOD = 3;

  /**
   * Id 4 is taken by a layout whose name begins with "study" rather than "video"; the ids follow
   * the alphabetical order of the layout names, not any grouping by feature.
   */
  private static final int LAYOUT_STUDYVIDEOACTIVITYROOMDETAIL = 4;

  private static final int LAYOUT_VIDEOACTIVITYCOLLECTION = 5;

  private static final int LAYOUT_VIDEOACTIVITYDRAMACOLLECTION = 6;

  private static final int LAYOUT_VIDEOACTIVITYDRAMACOLLECTIONITEM = 7;

  private static final int LAYOUT_VIDEOACTIVITYDRAMADETAIL = 8;

  private static final int LAYOUT_VIDEOACTIVITYFILMDETAILSHADOW1 = 9;

  private static final int LAYOUT_VIDEOACTIVITYFILMSEARCH = 10;

  private static final int LAYOUT_VIDEOACTIVITYMYMOVIERECORD = 11;

  private static final int LAYOUT_VIDEOACTIVITYROOMDETAIL = 12;

  /**
   * Ids 13 to 16 belong to the dialog layouts; the three speed dialog layouts each have their own
   * id, case and binding class, so their tags are not interchangeable.
   */
  private static final int LAYOUT_VIDEODIALOGBOOKS = 13;

  private static final int LAYOUT_VIDEODIALOGFRAGMENTSPEED = 14;

  private static final int LAYOUT_VIDEODIALOGFRAGMENTSPEED2 = 15;

  private static final int LAYOUT_VIDEODIALOGFRAGMENTSPEED3 = 16;

  private static final int LAYOUT_VIDEODIALOGVIDEOSUBTITLESETTINGS = 17;

  private static final int LAYOUT_VIDEOFILMGRIDITEMPICKER = 18;

  private static final int LAYOUT_VIDEOFILMSELECTEDITEM = 19;

  private static final int LAYOUT_VIDEOFLOATINGLAYOUT = 20;

  /**
   * Ids 21 and 22 are two distinct layouts; a view tagged with the v2 tag that reaches case 21
   * fails the tag check and throws rather than falling back to the other binding.
   */
  private static final int LAYOUT_VIDEOFRAGMENTDETAILINTRO = 21;

  private static final int LAYOUT_VIDEOFRAGMENTDETAILINTROV2 = 22;

  private static final int LAYOUT_VIDEOFRAGMENTDRAMA = 23;

  private static final int LAYOUT_VIDEOFRAGMENTDRAMACLIPCOLLECTION = 24;

  private static final int LAYOUT_VIDEOFRAGMENTDRAMACOMMENT = 25;

  private static final int LAYOUT_VIDEOFRAGMENTDRAMAKEYWORDS = 26;

  private static final int LAYOUT_VIDEOFRAGMENTDRAMALINES = 27;

  private static final int LAYOUT_VIDEOFRAGMENTDRAMASERIESITEMV4 = 28;

  private static final int LAYOUT_VIDEOFRAGMENTDRAMAWORDSCONTAINER = 29;

  private static final int LAYOUT_VIDEOFRAGMENTFAVDRAMALINES = 30;

  private static final int LAYOUT_VIDEOFRAGMENTFAVDRAMALINESFULLSCREEN = 31;

  private static final int LAYOUT_VIDEOFRAGMENTFAVFILMLINES = 32;

  private static final int LAYOUT_VIDEOFRAGMENTFILMCOLLECTION = 33;

  private static final int LAYOUT_VIDEOFRAGMENTFILMGRIDLIST = 34;

  private static final int LAYOUT_VIDEOFRAGMENTFILMLINES = 35;

  private static final int LAYOUT_VIDEOFRAGMENTFILMMORE = 36;

  private static final int LAYOUT_VIDEOFRAGMENTFILMWORDSCONTAINER = 37;

  private static final int LAYOUT_VIDEOFRAGMENTROOMLISTV2 = 38;

  private static final int LAYOUT_VIDEOFRAGMENTWATCHFILM = 39;

  private static final int LAYOUT_VIDEOFRAGMENTWATCHFILMITEMV2 = 40;

  private static final int LAYOUT_VIDEOLAYOUTDRAMAFAVLINESITEM = 41;

  private static final int LAYOUT_VIDEOLAYOUTDRAMAFAVLINESITEMFULLSCREEN = 42;

  private static final int LAYOUT_VIDEOLAYOUTDRAMALINESITEM = 43;

  /**
   * This constant is declared before the one for the film summary layout but carries the larger
   * value, 45 against 44. Only the value matters: it selects the case in
   * internalGetViewDataBinding0 and the entry in INTERNAL_LAYOUT_ID_LOOKUP, and both of those use
   * the constant name, so declaration order has no effect.
   */
  private static final int LAYOUT_VIDEOLAYOUTFILMSSELECTED = 45;

  /**
   * Value 44 keeps the film summary layout in the first block of fifty, so getDataBinder computes
   * (44 - 1) / 50 = 0 and sends it to internalGetViewDataBinding0, where its case is found.
   */
  private static final int LAYOUT_VIDEOLAYOUTFILMSUMMARY = 44;

  private static final int LAYOUT_VIDEOLAYOUTINTRORECOMMENDITEM = 46;

  private static final int LAYOUT_VIDEOLAYOUTITEMCOLLECTDRAMA = 47;

  private static final int LAYOUT_VIDEOLAYOUTITEMCOLLECTROOMS = 48;

  private static final int LAYOUT_VIDEOLAYOUTITEMEMPTYROOM = 49;

  /**
   * Id 50 is the last one handled by internalGetViewDataBinding0: getDataBinder computes (50 - 1)
   * / 50 = 0. Moving any id across the 50/51 boundary requires moving its case to the other switch
   * method, or that method returns null.
   */
  private static final int LAYOUT_VIDEOLAYOUTITEMRECOMMENDEDROOMSV4 = 50;

  /**
   * Id 51 is the first one handled by internalGetViewDataBinding1, since (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_VIDEOLAYOUTSPEEDITEM = 51;

  private static final int LAYOUT_VIDEOLAYOUTSUBTITLECOLORITEM = 52;

  private static final int LAYOUT_VIDEOPOPKEYWORDS = 53;

  private static final int LAYOUT_VIDEOROOMFILMITEM = 54;

  private static final int LAYOUT_VIDEOROOMFILMPICKER = 55;

  private static final int LAYOUT_VIDEOROOMMESSAGEITEMFULLSCREEN = 56;

  private static final int LAYOUT_VIDEOROOMOPENINGSETTING = 57;

  private static final int LAYOUT_VIDEOROOMPLAYLIST = 58;

  private static final int LAYOUT_VIDEOROOMUSERFOOTERITEMFULLSCREEN = 59;

  private static final int LAYOUT_VIDEOROOMUSERITEMFULLSCREEN = 60;

  private static final int LAYOUT_VIDEORVITEMDRAMACOLLECTION = 61;

  private static final int LAYOUT_VIDEORVITEMFILMCOLLECTION = 62;

  private static final int LAYOUT_VIDEORVITEMROOMV2 = 63;

  private static final int LAYOUT_VIDEORVITEMWATCHFILMNOWV4 = 64;

  /**
   * Ids 65 and 66 are the two remaining "study room" layouts; like every other layout here, each
   * is found in the bucket its number selects, not by its name.
   */
  private static final int LAYOUT_VIDEOSTUDYROOMADMINOPERATE = 65;

  private static final int LAYOUT_VIDEOSTUDYROOMNOTICE = 66;

  private static final int LAYOUT_VLOGFRAGMENTVIDEO = 67;

  /**
   * Highest internal id. With two switch methods the scheme covers ids 1 to 100; an id of 101 or
   * more would give (id - 1) / 50 = 2, which has no branch in getDataBinder, so the call would
   * return null.
   */
  private static final int LAYOUT_VLOGVIDEOPLAYACTIVITY = 68;

  /**
   * Maps Android layout resource ids (keys) to the internal ids 1 to 68 (values). The initial
   * capacity of 68 equals the number of entries put in the static block below. A key that was
   * never put yields 0 from SparseIntArray.get, which is how getDataBinder rejects layouts from
   * other modules.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Fills the resource-id table once, when the class is initialised, and nothing writes to it
    // afterwards. Each R.layout id appears once; if two entries shared a key the later put would
    // overwrite the earlier, so every layout must have its own resource id and its own internal
    // constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_horizontal_avatar, LAYOUT_LAYOUTITEMHORIZONTALAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_study_room_live_over, LAYOUT_LAYOUTSTUDYROOMLIVEOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_study_room_talk_good, LAYOUT_LAYOUTSTUDYROOMTALKGOOD);
    // This entry and its tag string in internalGetViewDataBinding0 and InnerLayoutIdLookup must
    // name the same layout; the three places are matched only by hand-kept names, not checked
    // against each other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.study_video_activity_room_detail, LAYOUT_STUDYVIDEOACTIVITYROOMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_activity_collection, LAYOUT_VIDEOACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_activity_drama_collection, LAYOUT_VIDEOACTIVITYDRAMACOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_activity_drama_collection_item, LAYOUT_VIDEOACTIVITYDRAMACOLLECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_activity_drama_detail, LAYOUT_VIDEOACTIVITYDRAMADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_activity_film_detail_shadow1, LAYOUT_VIDEOACTIVITYFILMDETAILSHADOW1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_activity_film_search, LAYOUT_VIDEOACTIVITYFILMSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_activity_my_movie_record, LAYOUT_VIDEOACTIVITYMYMOVIERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_activity_room_detail, LAYOUT_VIDEOACTIVITYROOMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_dialog_books, LAYOUT_VIDEODIALOGBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_dialog_fragment_speed, LAYOUT_VIDEODIALOGFRAGMENTSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_dialog_fragment_speed2, LAYOUT_VIDEODIALOGFRAGMENTSPEED2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_dialog_fragment_speed3, LAYOUT_VIDEODIALOGFRAGMENTSPEED3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_dialog_video_subtitle_settings, LAYOUT_VIDEODIALOGVIDEOSUBTITLESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_film_grid_item_picker, LAYOUT_VIDEOFILMGRIDITEMPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_film_selected_item, LAYOUT_VIDEOFILMSELECTEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_floating_layout, LAYOUT_VIDEOFLOATINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fragment_detail_intro, LAYOUT_VIDEOFRAGMENTDETAILINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fragment_detail_intro_v2, LAYOUT_VIDEOFRAGMENTDETAILINTROV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fragment_drama, LAYOUT_VIDEOFRAGMENTDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fragment_drama_clip_collection, LAYOUT_VIDEOFRAGMENTDRAMACLIPCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fragment_drama_comment, LAYOUT_VIDEOFRAGMENTDRAMACOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fragment_drama_key_words, LAYOUT_VIDEOFRAGMENTDRAMAKEYWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fragment_drama_lines, LAYOUT_VIDEOFRAGMENTDRAMALINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fragment_drama_series_item_v4, LAYOUT_VIDEOFRAGMENTDRAMASERIESITEMV4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fragment_drama_words_container, LAYOUT_VIDEOFRAGMENTDRAMAWORDSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fragment_fav_drama_lines, LAYOUT_VIDEOFRAGMENTFAVDRAMALINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fragment_fav_drama_lines_fullscreen, LAYOUT_VIDEOFRAGMENTFAVDRAMALINESFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fragment_fav_film_lines, LAYOUT_VIDEOFRAGMENTFAVFILMLINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fragment_film_collection, LAYOUT_VIDEOFRAGMENTFILMCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fragment_film_grid_list, LAYOUT_VIDEOFRAGMENTFILMGRIDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fragment_film_lines, LAYOUT_VIDEOFRAGMENTFILMLINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fragment_film_more, LAYOUT_VIDEOFRAGMENTFILMMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fragment_film_words_container, LAYOUT_VIDEOFRAGMENTFILMWORDSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fragment_room_list_v2, LAYOUT_VIDEOFRAGMENTROOMLISTV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fragment_watch_film, LAYOUT_VIDEOFRAGMENTWATCHFILM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fragment_watch_film_item_v2, LAYOUT_VIDEOFRAGMENTWATCHFILMITEMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_layout_drama_fav_lines_item, LAYOUT_VIDEOLAYOUTDRAMAFAVLINESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_layout_drama_fav_lines_item_full_screen, LAYOUT_VIDEOLAYOUTDRAMAFAVLINESITEMFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_layout_drama_lines_item, LAYOUT_VIDEOLAYOUTDRAMALINESITEM);
    // The film summary layout is put before the films selected layout here, which matches their
    // values 44 and 45 even though the constants are declared in the other order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_layout_film_summary, LAYOUT_VIDEOLAYOUTFILMSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_layout_films_selected, LAYOUT_VIDEOLAYOUTFILMSSELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_layout_intro_recommend_item, LAYOUT_VIDEOLAYOUTINTRORECOMMENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_layout_item_collect_drama, LAYOUT_VIDEOLAYOUTITEMCOLLECTDRAMA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_layout_item_collect_rooms, LAYOUT_VIDEOLAYOUTITEMCOLLECTROOMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_layout_item_empty_room, LAYOUT_VIDEOLAYOUTITEMEMPTYROOM);
    // Last entry in the first block of fifty; entries from here on map to ids 51 and above and are
    // served by internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_layout_item_recommended_rooms_v4, LAYOUT_VIDEOLAYOUTITEMRECOMMENDEDROOMSV4);
    // First entry served by internalGetViewDataBinding1, since its internal id is 51.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_layout_speed_item, LAYOUT_VIDEOLAYOUTSPEEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_layout_subtitle_color_item, LAYOUT_VIDEOLAYOUTSUBTITLECOLORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_pop_key_words, LAYOUT_VIDEOPOPKEYWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_room_film_item, LAYOUT_VIDEOROOMFILMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_room_film_picker, LAYOUT_VIDEOROOMFILMPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_room_message_item_fullscreen, LAYOUT_VIDEOROOMMESSAGEITEMFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_room_opening_setting, LAYOUT_VIDEOROOMOPENINGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_room_playlist, LAYOUT_VIDEOROOMPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_room_user_footer_item_fullscreen, LAYOUT_VIDEOROOMUSERFOOTERITEMFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_room_user_item_fullscreen, LAYOUT_VIDEOROOMUSERITEMFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_rv_item_drama_collection, LAYOUT_VIDEORVITEMDRAMACOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_rv_item_film_collection, LAYOUT_VIDEORVITEMFILMCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_rv_item_room_v2, LAYOUT_VIDEORVITEMROOMV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_rv_item_watch_film_now_v4, LAYOUT_VIDEORVITEMWATCHFILMNOWV4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_study_room_admin_operate, LAYOUT_VIDEOSTUDYROOMADMINOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_study_room_notice, LAYOUT_VIDEOSTUDYROOMNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vlog_fragment_video, LAYOUT_VLOGFRAGMENTVIDEO);
    // Last of the 68 entries; the table size now equals the capacity given above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vlog_video_play_activity, LAYOUT_VLOGVIDEOPLAYACTIVITY);
  }

  /**
   * Handles internal ids 1 to 50. For the given id it compares the root view's tag with the one
   * tag string that layout uses, and on a match constructs that layout's binding class with the
   * component and view. A known id with a wrong tag throws IllegalArgumentException; an id with no
   * case here falls through to return null. getDataBinder has already rejected a null tag, so tag
   * is non-null on entry.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The cases are the int constants declared above, so the switch compiles to a lookup on those
    // values; there is no default branch, and unmatched ids leave the switch and reach the final
    // return.
    switch(internalId) {
      // Example: R.layout.layout_item_horizontal_avatar maps to 1, getDataBinder sends 1 here
      // since (1 - 1) / 50 = 0, and this case builds LayoutItemHorizontalAvatarBindingImpl only if
      // the root view's tag is exactly the string below.
      case  LAYOUT_LAYOUTITEMHORIZONTALAVATAR: {
        // Calling equals on the string literal rather than on tag means a tag of any type can be
        // passed in; a non-String tag, or a String that differs in any character, gives false and
        // leads to the throw.
        if ("layout/layout_item_horizontal_avatar_0".equals(tag)) {
          return new LayoutItemHorizontalAvatarBindingImpl(component, view);
        }
        // The message embeds the received tag, converted by string concatenation, so a mismatch
        // shows which tag the view actually carried; the exception propagates to whoever asked for
        // the binding.
        throw new IllegalArgumentException("The tag for layout_item_horizontal_avatar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTUDYROOMLIVEOVER: {
        if ("layout/layout_study_room_live_over_0".equals(tag)) {
          return new LayoutStudyRoomLiveOverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_study_room_live_over is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTUDYROOMTALKGOOD: {
        if ("layout/layout_study_room_talk_good_0".equals(tag)) {
          return new LayoutStudyRoomTalkGoodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_study_room_talk_good is invalid. Received: " + tag);
      }
      case  LAYOUT_STUDYVIDEOACTIVITYROOMDETAIL: {
        if ("layout/study_video_activity_room_detail_0".equals(tag)) {
          return new StudyVideoActivityRoomDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for study_video_activity_room_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOACTIVITYCOLLECTION: {
        if ("layout/video_activity_collection_0".equals(tag)) {
          return new VideoActivityCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_activity_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOACTIVITYDRAMACOLLECTION: {
        if ("layout/video_activity_drama_collection_0".equals(tag)) {
          return new VideoActivityDramaCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_activity_drama_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOACTIVITYDRAMACOLLECTIONITEM: {
        if ("layout/video_activity_drama_collection_item_0".equals(tag)) {
          return new VideoActivityDramaCollectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_activity_drama_collection_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOACTIVITYDRAMADETAIL: {
        if ("layout/video_activity_drama_detail_0".equals(tag)) {
          return new VideoActivityDramaDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_activity_drama_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOACTIVITYFILMDETAILSHADOW1: {
        if ("layout/video_activity_film_detail_shadow1_0".equals(tag)) {
          return new VideoActivityFilmDetailShadow1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_activity_film_detail_shadow1 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOACTIVITYFILMSEARCH: {
        if ("layout/video_activity_film_search_0".equals(tag)) {
          return new VideoActivityFilmSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_activity_film_search is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOACTIVITYMYMOVIERECORD: {
        if ("layout/video_activity_my_movie_record_0".equals(tag)) {
          return new VideoActivityMyMovieRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_activity_my_movie_record is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOACTIVITYROOMDETAIL: {
        if ("layout/video_activity_room_detail_0".equals(tag)) {
          return new VideoActivityRoomDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_activity_room_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEODIALOGBOOKS: {
        if ("layout/video_dialog_books_0".equals(tag)) {
          return new VideoDialogBooksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_dialog_books is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEODIALOGFRAGMENTSPEED: {
        if ("layout/video_dialog_fragment_speed_0".equals(tag)) {
          return new VideoDialogFragmentSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_dialog_fragment_speed is invalid. Received: " + tag);
      }
      // The speed, speed2 and speed3 dialogs differ only by the digit in their tag and class
      // names; each tag must match its own case exactly.
      case  LAYOUT_VIDEODIALOGFRAGMENTSPEED2: {
        if ("layout/video_dialog_fragment_speed2_0".equals(tag)) {
          return new VideoDialogFragmentSpeed2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_dialog_fragment_speed2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEODIALOGFRAGMENTSPEED3: {
        if ("layout/video_dialog_fragment_speed3_0".equals(tag)) {
          return new VideoDialogFragmentSpeed3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_dialog_fragment_speed3 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEODIALOGVIDEOSUBTITLESETTINGS: {
        if ("layout/video_dialog_video_subtitle_settings_0".equals(tag)) {
          return new VideoDialogVideoSubtitleSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_dialog_video_subtitle_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFILMGRIDITEMPICKER: {
        if ("layout/video_film_grid_item_picker_0".equals(tag)) {
          return new VideoFilmGridItemPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_film_grid_item_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFILMSELECTEDITEM: {
        if ("layout/video_film_selected_item_0".equals(tag)) {
          return new VideoFilmSelectedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_film_selected_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFLOATINGLAYOUT: {
        if ("layout/video_floating_layout_0".equals(tag)) {
          return new VideoFloatingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_floating_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFRAGMENTDETAILINTRO: {
        if ("layout/video_fragment_detail_intro_0".equals(tag)) {
          return new VideoFragmentDetailIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_fragment_detail_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFRAGMENTDETAILINTROV2: {
        if ("layout/video_fragment_detail_intro_v2_0".equals(tag)) {
          return new VideoFragmentDetailIntroV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_fragment_detail_intro_v2 is invalid. Received: " + tag);
      }
      // Same check-then-construct pattern as every other case: a tag match returns a new binding
      // object on each call, nothing is cached between calls.
      case  LAYOUT_VIDEOFRAGMENTDRAMA: {
        if ("layout/video_fragment_drama_0".equals(tag)) {
          return new VideoFragmentDramaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_fragment_drama is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFRAGMENTDRAMACLIPCOLLECTION: {
        if ("layout/video_fragment_drama_clip_collection_0".equals(tag)) {
          return new VideoFragmentDramaClipCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_fragment_drama_clip_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFRAGMENTDRAMACOMMENT: {
        if ("layout/video_fragment_drama_comment_0".equals(tag)) {
          return new VideoFragmentDramaCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_fragment_drama_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFRAGMENTDRAMAKEYWORDS: {
        if ("layout/video_fragment_drama_key_words_0".equals(tag)) {
          return new VideoFragmentDramaKeyWordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_fragment_drama_key_words is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFRAGMENTDRAMALINES: {
        if ("layout/video_fragment_drama_lines_0".equals(tag)) {
          return new VideoFragmentDramaLinesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_fragment_drama_lines is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFRAGMENTDRAMASERIESITEMV4: {
        if ("layout/video_fragment_drama_series_item_v4_0".equals(tag)) {
          return new VideoFragmentDramaSeriesItemV4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_fragment_drama_series_item_v4 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFRAGMENTDRAMAWORDSCONTAINER: {
        if ("layout/video_fragment_drama_words_container_0".equals(tag)) {
          return new VideoFragmentDramaWordsContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_fragment_drama_words_container is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFRAGMENTFAVDRAMALINES: {
        if ("layout/video_fragment_fav_drama_lines_0".equals(tag)) {
          return new VideoFragmentFavDramaLinesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_fragment_fav_drama_lines is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFRAGMENTFAVDRAMALINESFULLSCREEN: {
        if ("layout/video_fragment_fav_drama_lines_fullscreen_0".equals(tag)) {
          return new VideoFragmentFavDramaLinesFullscreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_fragment_fav_drama_lines_fullscreen is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFRAGMENTFAVFILMLINES: {
        if ("layout/video_fragment_fav_film_lines_0".equals(tag)) {
          return new VideoFragmentFavFilmLinesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_fragment_fav_film_lines is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFRAGMENTFILMCOLLECTION: {
        if ("layout/video_fragment_film_collection_0".equals(tag)) {
          return new VideoFragmentFilmCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_fragment_film_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFRAGMENTFILMGRIDLIST: {
        if ("layout/video_fragment_film_grid_list_0".equals(tag)) {
          return new VideoFragmentFilmGridListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_fragment_film_grid_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFRAGMENTFILMLINES: {
        if ("layout/video_fragment_film_lines_0".equals(tag)) {
          return new VideoFragmentFilmLinesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_fragment_film_lines is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFRAGMENTFILMMORE: {
        if ("layout/video_fragment_film_more_0".equals(tag)) {
          return new VideoFragmentFilmMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_fragment_film_more is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFRAGMENTFILMWORDSCONTAINER: {
        if ("layout/video_fragment_film_words_container_0".equals(tag)) {
          return new VideoFragmentFilmWordsContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_fragment_film_words_container is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFRAGMENTROOMLISTV2: {
        if ("layout/video_fragment_room_list_v2_0".equals(tag)) {
          return new VideoFragmentRoomListV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_fragment_room_list_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFRAGMENTWATCHFILM: {
        if ("layout/video_fragment_watch_film_0".equals(tag)) {
          return new VideoFragmentWatchFilmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_fragment_watch_film is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOFRAGMENTWATCHFILMITEMV2: {
        if ("layout/video_fragment_watch_film_item_v2_0".equals(tag)) {
          return new VideoFragmentWatchFilmItemV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_fragment_watch_film_item_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOLAYOUTDRAMAFAVLINESITEM: {
        if ("layout/video_layout_drama_fav_lines_item_0".equals(tag)) {
          return new VideoLayoutDramaFavLinesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_layout_drama_fav_lines_item is invalid. Received: " + tag);
      }
      // The tag for this case contains "full_screen" while some other fullscreen layouts use
      // "fullscreen"; each case compares against its own layout's tag, so the spelling must stay
      // identical to the InnerLayoutIdLookup key for that layout.
      case  LAYOUT_VIDEOLAYOUTDRAMAFAVLINESITEMFULLSCREEN: {
        if ("layout/video_layout_drama_fav_lines_item_full_screen_0".equals(tag)) {
          return new VideoLayoutDramaFavLinesItemFullScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_layout_drama_fav_lines_item_full_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOLAYOUTDRAMALINESITEM: {
        if ("layout/video_layout_drama_lines_item_0".equals(tag)) {
          return new VideoLayoutDramaLinesItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_layout_drama_lines_item is invalid. Received: " + tag);
      }
      // Case 44 comes before case 45 here, matching the numeric order even though the constants
      // are declared the other way round.
      case  LAYOUT_VIDEOLAYOUTFILMSUMMARY: {
        if ("layout/video_layout_film_summary_0".equals(tag)) {
          return new VideoLayoutFilmSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_layout_film_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOLAYOUTFILMSSELECTED: {
        if ("layout/video_layout_films_selected_0".equals(tag)) {
          return new VideoLayoutFilmsSelectedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_layout_films_selected is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOLAYOUTINTRORECOMMENDITEM: {
        if ("layout/video_layout_intro_recommend_item_0".equals(tag)) {
          return new VideoLayoutIntroRecommendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_layout_intro_recommend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOLAYOUTITEMCOLLECTDRAMA: {
        if ("layout/video_layout_item_collect_drama_0".equals(tag)) {
          return new VideoLayoutItemCollectDramaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_layout_item_collect_drama is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOLAYOUTITEMCOLLECTROOMS: {
        if ("layout/video_layout_item_collect_rooms_0".equals(tag)) {
          return new VideoLayoutItemCollectRoomsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_layout_item_collect_rooms is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOLAYOUTITEMEMPTYROOM: {
        if ("layout/video_layout_item_empty_room_0".equals(tag)) {
          return new VideoLayoutItemEmptyRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_layout_item_empty_room is invalid. Received: " + tag);
      }
      // Last case of this method, id 50; the next id, 51, is handled in
      // internalGetViewDataBinding1.
      case  LAYOUT_VIDEOLAYOUTITEMRECOMMENDEDROOMSV4: {
        if ("layout/video_layout_item_recommended_rooms_v4_0".equals(tag)) {
          return new VideoLayoutItemRecommendedRoomsV4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_layout_item_recommended_rooms_v4 is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case, for example an id above 50 wrongly sent here.
    // The null result is passed straight back by getDataBinder to its caller.
    return null;
  }

  /**
   * Handles internal ids 51 to 68 in the same way as internalGetViewDataBinding0: check the root
   * view's tag against the layout's single tag string, construct the binding on a match, throw
   * IllegalArgumentException on a mismatch, and return null for an id without a case. It is
   * reached only from getDataBinder when (id - 1) / 50 equals 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: R.layout.video_layout_speed_item maps to 51, getDataBinder computes (51 - 1) / 50
      // = 1 and calls this method, and this case returns VideoLayoutSpeedItemBindingImpl when the
      // tag matches.
      case  LAYOUT_VIDEOLAYOUTSPEEDITEM: {
        if ("layout/video_layout_speed_item_0".equals(tag)) {
          return new VideoLayoutSpeedItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_layout_speed_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOLAYOUTSUBTITLECOLORITEM: {
        if ("layout/video_layout_subtitle_color_item_0".equals(tag)) {
          return new VideoLayoutSubtitleColorItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_layout_subtitle_color_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOPOPKEYWORDS: {
        if ("layout/video_pop_key_words_0".equals(tag)) {
          return new VideoPopKeyWordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_pop_key_words is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOROOMFILMITEM: {
        if ("layout/video_room_film_item_0".equals(tag)) {
          return new VideoRoomFilmItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_room_film_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOROOMFILMPICKER: {
        if ("layout/video_room_film_picker_0".equals(tag)) {
          return new VideoRoomFilmPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_room_film_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOROOMMESSAGEITEMFULLSCREEN: {
        if ("layout/video_room_message_item_fullscreen_0".equals(tag)) {
          return new VideoRoomMessageItemFullscreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_room_message_item_fullscreen is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOROOMOPENINGSETTING: {
        if ("layout/video_room_opening_setting_0".equals(tag)) {
          return new VideoRoomOpeningSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_room_opening_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOROOMPLAYLIST: {
        if ("layout/video_room_playlist_0".equals(tag)) {
          return new VideoRoomPlaylistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_room_playlist is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOROOMUSERFOOTERITEMFULLSCREEN: {
        if ("layout/video_room_user_footer_item_fullscreen_0".equals(tag)) {
          return new VideoRoomUserFooterItemFullscreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_room_user_footer_item_fullscreen is invalid. Received: " + tag);
      }
      // The user item and user footer item layouts have separate ids, 60 and 59, and separate
      // tags, so a footer view cannot be bound with the user item binding.
      case  LAYOUT_VIDEOROOMUSERITEMFULLSCREEN: {
        if ("layout/video_room_user_item_fullscreen_0".equals(tag)) {
          return new VideoRoomUserItemFullscreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_room_user_item_fullscreen is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEORVITEMDRAMACOLLECTION: {
        if ("layout/video_rv_item_drama_collection_0".equals(tag)) {
          return new VideoRvItemDramaCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_rv_item_drama_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEORVITEMFILMCOLLECTION: {
        if ("layout/video_rv_item_film_collection_0".equals(tag)) {
          return new VideoRvItemFilmCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_rv_item_film_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEORVITEMROOMV2: {
        if ("layout/video_rv_item_room_v2_0".equals(tag)) {
          return new VideoRvItemRoomV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_rv_item_room_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEORVITEMWATCHFILMNOWV4: {
        if ("layout/video_rv_item_watch_film_now_v4_0".equals(tag)) {
          return new VideoRvItemWatchFilmNowV4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_rv_item_watch_film_now_v4 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOSTUDYROOMADMINOPERATE: {
        if ("layout/video_study_room_admin_operate_0".equals(tag)) {
          return new VideoStudyRoomAdminOperateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_study_room_admin_operate is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOSTUDYROOMNOTICE: {
        if ("layout/video_study_room_notice_0".equals(tag)) {
          return new VideoStudyRoomNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_study_room_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_VLOGFRAGMENTVIDEO: {
        if ("layout/vlog_fragment_video_0".equals(tag)) {
          return new VlogFragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vlog_fragment_video is invalid. Received: " + tag);
      }
      // Last case overall, id 68; ids 69 to 100 would also be sent here by getDataBinder but would
      // fall through to null since no case exists for them.
      case  LAYOUT_VLOGVIDEOPLAYACTIVITY: {
        if ("layout/vlog_video_play_activity_0".equals(tag)) {
          return new VlogVideoPlayActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vlog_video_play_activity is invalid. Received: " + tag);
      }
    }
    // Reached for an id in 51 to 100 that has no case here; getDataBinder returns this null
    // unchanged.
    return null;
  }

  /**
   * Builds the binding for a single root view. It maps layoutId to an internal id, returns null if
   * the layout is not one of this module's 68, throws RuntimeException if the root view has no
   * tag, and otherwise delegates to one of the two switch methods chosen by the internal id's
   * block of fifty. Those methods may also throw on a wrong tag or return null for an id without a
   * case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId, for example one belonging to a dependency module, is absent from the
    // table and yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means "not handled here", so the method skips straight to returning null and never
    // reads the view's tag for foreign layouts.
    if(localizedLayoutId > 0) {
      // The root view's tag is the key the switch cases compare against; it is read once and
      // passed down so both switch methods see the same value.
      final Object tag = view.getTag();
      // A missing tag is rejected here with a RuntimeException rather than being compared in a
      // case, so the switch methods can assume tag is non-null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits ids into blocks of fifty: ids 1 to 50 give 0 and ids 51 to 100 give 1. Subtracting
      // 1 first keeps id 50 in block 0, since 49 / 50 = 0, while 50 / 50 would have given 1. With
      // localizedLayoutId above 0 the quotient is never negative.
      switch((localizedLayoutId - 1) / 50) {
        case 0:  {
          // Block 0 covers internal ids 1 to 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1:  {
          // Block 1 covers internal ids 51 to 68 in use, up to 100 by the arithmetic.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layouts not in INTERNAL_LAYOUT_ID_LOOKUP, and for a quotient of 2 or more,
    // which has no branch above.
    return null;
  }

  /**
   * Variant for a layout whose binding is built from several root views. It returns null for a
   * null or empty array, and for a layout that is not in INTERNAL_LAYOUT_ID_LOOKUP. For one of
   * this module's layouts it only requires that the first view has a tag, throwing
   * RuntimeException otherwise, and then returns null, since none of the 68 layouts here has a
   * case in this method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id lookup as the single-view method; 0 means the layout is not one of this
    // module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this method never returns a binding for any
    // layout.
    return null;
  }

  /**
   * Reverse lookup from a root view tag string to its layout resource id. Example:
   * "layout/video_dialog_books_0" returns R.layout.video_dialog_books, and passing that id to
   * getDataBinder with a view carrying the same tag builds VideoDialogBooksBindingImpl. Null and
   * unknown tags both give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Tested before the map lookup; 0 is the same "not found" value used for an unknown tag, so
    // callers cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here is what triggers its static initialiser, on the first call
    // only; the map is fully filled before get runs.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a missing key returns 0 instead of
    // throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name using InnerBrLookup. Only ids 0 and 1 are known here,
   * giving "_all" and "vm"; SparseArray.get returns null for any other id, and that null is
   * returned unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First use of InnerBrLookup initialises its table, so this two-entry array is built only if a
    // caller asks for a name.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns seven mappers, one per dependency module, each constructed fresh on every call. Each
   * has the same class name in its own package, so the fully qualified names below are needed to
   * tell them apart from this class. The framework can consult them for layouts this mapper does
   * not know, which is why getDataBinder returns null rather than throwing for foreign layout ids.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 7 matches the number of add calls below, so the list does not grow while being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    // The base-adapters mapper of the data binding library itself, listed first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.hyphenate.easeui.DataBinderMapperImpl());
    result.add(new com.tencent.qcloud.ugckit.DataBinderMapperImpl());
    // Mappers of the module's sibling libraries in the same package family; they are separate
    // classes from this one despite sharing its simple name.
    result.add(new com.bralatec.lib_base.DataBinderMapperImpl());
    result.add(new com.bralatec.lib_common.DataBinderMapperImpl());
    result.add(new com.bralatec.lib_lbs.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding-variable id-to-name table. Placing it in a nested class means its static
   * block runs only when convertBrIdToString first reads sKeys, not when DataBinderMapperImpl
   * itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 equals the number of entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is paired with "_all" and id 1 with "vm"; these ids must stay in step with the ids
      // the binding classes use for their variables, which are not declared in this class.
      sKeys.put(0, "_all");
      sKeys.put(1, "vm");
    }
  }

  /**
   * Maps each root view tag string to its layout resource id, the reverse of what the switch cases
   * check. Like InnerBrLookup it is a nested class, so the 68 entries are built only on the first
   * getLayoutId call. Every key must be character-for-character equal to the tag compared in the
   * matching switch case, or getLayoutId and getDataBinder will disagree about that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 68 matches the entry count; keys are unique strings, so no put below
     * replaces another.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same string a switch case
      // compares against the root view's tag, and each value is the same R.layout id used as a key
      // in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/layout_item_horizontal_avatar_0", com.bralatec.module_video.R.layout.layout_item_horizontal_avatar);
      sKeys.put("layout/layout_study_room_live_over_0", com.bralatec.module_video.R.layout.layout_study_room_live_over);
      sKeys.put("layout/layout_study_room_talk_good_0", com.bralatec.module_video.R.layout.layout_study_room_talk_good);
      sKeys.put("layout/study_video_activity_room_detail_0", com.bralatec.module_video.R.layout.study_video_activity_room_detail);
      sKeys.put("layout/video_activity_collection_0", com.bralatec.module_video.R.layout.video_activity_collection);
      sKeys.put("layout/video_activity_drama_collection_0", com.bralatec.module_video.R.layout.video_activity_drama_collection);
      sKeys.put("layout/video_activity_drama_collection_item_0", com.bralatec.module_video.R.layout.video_activity_drama_collection_item);
      sKeys.put("layout/video_activity_drama_detail_0", com.bralatec.module_video.R.layout.video_activity_drama_detail);
      sKeys.put("layout/video_activity_film_detail_shadow1_0", com.bralatec.module_video.R.layout.video_activity_film_detail_shadow1);
      sKeys.put("layout/video_activity_film_search_0", com.bralatec.module_video.R.layout.video_activity_film_search);
      sKeys.put("layout/video_activity_my_movie_record_0", com.bralatec.module_video.R.layout.video_activity_my_movie_record);
      sKeys.put("layout/video_activity_room_detail_0", com.bralatec.module_video.R.layout.video_activity_room_detail);
      sKeys.put("layout/video_dialog_books_0", com.bralatec.module_video.R.layout.video_dialog_books);
      sKeys.put("layout/video_dialog_fragment_speed_0", com.bralatec.module_video.R.layout.video_dialog_fragment_speed);
      sKeys.put("layout/video_dialog_fragment_speed2_0", com.bralatec.module_video.R.layout.video_dialog_fragment_speed2);
      sKeys.put("layout/video_dialog_fragment_speed3_0", com.bralatec.module_video.R.layout.video_dialog_fragment_speed3);
      sKeys.put("layout/video_dialog_video_subtitle_settings_0", com.bralatec.module_video.R.layout.video_dialog_video_subtitle_settings);
      sKeys.put("layout/video_film_grid_item_picker_0", com.bralatec.module_video.R.layout.video_film_grid_item_picker);
      sKeys.put("layout/video_film_selected_item_0", com.bralatec.module_video.R.layout.video_film_selected_item);
      sKeys.put("layout/video_floating_layout_0", com.bralatec.module_video.R.layout.video_floating_layout);
      sKeys.put("layout/video_fragment_detail_intro_0", com.bralatec.module_video.R.layout.video_fragment_detail_intro);
      sKeys.put("layout/video_fragment_detail_intro_v2_0", com.bralatec.module_video.R.layout.video_fragment_detail_intro_v2);
      sKeys.put("layout/video_fragment_drama_0", com.bralatec.module_video.R.layout.video_fragment_drama);
      sKeys.put("layout/video_fragment_drama_clip_collection_0", com.bralatec.module_video.R.layout.video_fragment_drama_clip_collection);
      sKeys.put("layout/video_fragment_drama_comment_0", com.bralatec.module_video.R.layout.video_fragment_drama_comment);
      sKeys.put("layout/video_fragment_drama_key_words_0", com.bralatec.module_video.R.layout.video_fragment_drama_key_words);
      sKeys.put("layout/video_fragment_drama_lines_0", com.bralatec.module_video.R.layout.video_fragment_drama_lines);
      sKeys.put("layout/video_fragment_drama_series_item_v4_0", com.bralatec.module_video.R.layout.video_fragment_drama_series_item_v4);
      sKeys.put("layout/video_fragment_drama_words_container_0", com.bralatec.module_video.R.layout.video_fragment_drama_words_container);
      sKeys.put("layout/video_fragment_fav_drama_lines_0", com.bralatec.module_video.R.layout.video_fragment_fav_drama_lines);
      sKeys.put("layout/video_fragment_fav_drama_lines_fullscreen_0", com.bralatec.module_video.R.layout.video_fragment_fav_drama_lines_fullscreen);
      sKeys.put("layout/video_fragment_fav_film_lines_0", com.bralatec.module_video.R.layout.video_fragment_fav_film_lines);
      sKeys.put("layout/video_fragment_film_collection_0", com.bralatec.module_video.R.layout.video_fragment_film_collection);
      sKeys.put("layout/video_fragment_film_grid_list_0", com.bralatec.module_video.R.layout.video_fragment_film_grid_list);
      sKeys.put("layout/video_fragment_film_lines_0", com.bralatec.module_video.R.layout.video_fragment_film_lines);
      sKeys.put("layout/video_fragment_film_more_0", com.bralatec.module_video.R.layout.video_fragment_film_more);
      sKeys.put("layout/video_fragment_film_words_container_0", com.bralatec.module_video.R.layout.video_fragment_film_words_container);
      sKeys.put("layout/video_fragment_room_list_v2_0", com.bralatec.module_video.R.layout.video_fragment_room_list_v2);
      sKeys.put("layout/video_fragment_watch_film_0", com.bralatec.module_video.R.layout.video_fragment_watch_film);
      sKeys.put("layout/video_fragment_watch_film_item_v2_0", com.bralatec.module_video.R.layout.video_fragment_watch_film_item_v2);
      sKeys.put("layout/video_layout_drama_fav_lines_item_0", com.bralatec.module_video.R.layout.video_layout_drama_fav_lines_item);
      sKeys.put("layout/video_layout_drama_fav_lines_item_full_screen_0", com.bralatec.module_video.R.layout.video_layout_drama_fav_lines_item_full_screen);
      sKeys.put("layout/video_layout_drama_lines_item_0", com.bralatec.module_video.R.layout.video_layout_drama_lines_item);
      sKeys.put("layout/video_layout_film_summary_0", com.bralatec.module_video.R.layout.video_layout_film_summary);
      // This pair keeps the alphabetical order of the tag strings; map order has no effect on
      // lookups.
      sKeys.put("layout/video_layout_films_selected_0", com.bralatec.module_video.R.layout.video_layout_films_selected);
      sKeys.put("layout/video_layout_intro_recommend_item_0", com.bralatec.module_video.R.layout.video_layout_intro_recommend_item);
      sKeys.put("layout/video_layout_item_collect_drama_0", com.bralatec.module_video.R.layout.video_layout_item_collect_drama);
      sKeys.put("layout/video_layout_item_collect_rooms_0", com.bralatec.module_video.R.layout.video_layout_item_collect_rooms);
      sKeys.put("layout/video_layout_item_empty_room_0", com.bralatec.module_video.R.layout.video_layout_item_empty_room);
      sKeys.put("layout/video_layout_item_recommended_rooms_v4_0", com.bralatec.module_video.R.layout.video_layout_item_recommended_rooms_v4);
      // From here on the layouts are the ones whose internal ids are 51 and above; the map itself
      // makes no such split and holds all 68 in one table.
      sKeys.put("layout/video_layout_speed_item_0", com.bralatec.module_video.R.layout.video_layout_speed_item);
      sKeys.put("layout/video_layout_subtitle_color_item_0", com.bralatec.module_video.R.layout.video_layout_subtitle_color_item);
      sKeys.put("layout/video_pop_key_words_0", com.bralatec.module_video.R.layout.video_pop_key_words);
      sKeys.put("layout/video_room_film_item_0", com.bralatec.module_video.R.layout.video_room_film_item);
      sKeys.put("layout/video_room_film_picker_0", com.bralatec.module_video.R.layout.video_room_film_picker);
      sKeys.put("layout/video_room_message_item_fullscreen_0", com.bralatec.module_video.R.layout.video_room_message_item_fullscreen);
      sKeys.put("layout/video_room_opening_setting_0", com.bralatec.module_video.R.layout.video_room_opening_setting);
      sKeys.put("layout/video_room_playlist_0", com.bralatec.module_video.R.layout.video_room_playlist);
      sKeys.put("layout/video_room_user_footer_item_fullscreen_0", com.bralatec.module_video.R.layout.video_room_user_footer_item_fullscreen);
      sKeys.put("layout/video_room_user_item_fullscreen_0", com.bralatec.module_video.R.layout.video_room_user_item_fullscreen);
      sKeys.put("layout/video_rv_item_drama_collection_0", com.bralatec.module_video.R.layout.video_rv_item_drama_collection);
      sKeys.put("layout/video_rv_item_film_collection_0", com.bralatec.module_video.R.layout.video_rv_item_film_collection);
      sKeys.put("layout/video_rv_item_room_v2_0", com.bralatec.module_video.R.layout.video_rv_item_room_v2);
      sKeys.put("layout/video_rv_item_watch_film_now_v4_0", com.bralatec.module_video.R.layout.video_rv_item_watch_film_now_v4);
      sKeys.put("layout/video_study_room_admin_operate_0", com.bralatec.module_video.R.layout.video_study_room_admin_operate);
      sKeys.put("layout/video_study_room_notice_0", com.bralatec.module_video.R.layout.video_study_room_notice);
      sKeys.put("layout/vlog_fragment_video_0", com.bralatec.module_video.R.layout.vlog_fragment_video);
      // Last of the 68 tag entries, matching the last entry of INTERNAL_LAYOUT_ID_LOOKUP and the
      // last case of internalGetViewDataBinding1.
      sKeys.put("layout/vlog_video_play_activity_0", com.bralatec.module_video.R.layout.vlog_video_play_activity);
    }
  }
}
