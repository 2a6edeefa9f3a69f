/*
 * Connects this module's layouts to their binding classes for the androidx data binding runtime,
 * using three static tables filled once when the classes are first loaded. getDataBinder turns an
 * R.layout id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag against the string expected for that layout, and only then builds the matching binding
 * object. getLayoutId goes the other way, from a tag string to an R.layout id through
 * InnerLayoutIdLookup, and convertBrIdToString turns an integer id into a name through
 * InnerBrLookup. collectDependencies hands back mapper instances of other libraries and modules,
 * so that lookups for layouts this class does not know can be passed to them. Each layout must
 * appear consistently in four places: the constant list, the SparseIntArray, the switch in
 * getDataBinder, and the tag map.
 */
package com.bralatec.module_publish;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_publish.databinding.DynamicActivityPhotoDetailBindingImpl;
import com.bralatec.module_publish.databinding.DynamicActivitySquareBindingImpl;
import com.bralatec.module_publish.databinding.DynamicActivityTopicBindingImpl;
import com.bralatec.module_publish.databinding.DynamicFragmentSquareBindingImpl;
import com.bralatec.module_publish.databinding.DynamicHomeFragmentBindingImpl;
import com.bralatec.module_publish.databinding.DynamicIncludeMomentItemBottomBindingImpl;
import com.bralatec.module_publish.databinding.DynamicIncludeMomentItemTopBindingImpl;
import com.bralatec.module_publish.databinding.DynamicItemNoneBindingImpl;
import com.bralatec.module_publish.databinding.DynamicMayInterestingBindingImpl;
import com.bralatec.module_publish.databinding.DynamicPhotoDetailHeadBindingImpl;
import com.bralatec.module_publish.databinding.DynamicRecylerItemCourseBindingImpl;
import com.bralatec.module_publish.databinding.DynamicRecylerItemFollowBindingImpl;
import com.bralatec.module_publish.databinding.DynamicRecylerItemMomentImageBindingImpl;
import com.bralatec.module_publish.databinding.DynamicRecylerItemMomentTextBindingImpl;
import com.bralatec.module_publish.databinding.DynamicRecylerItemMomentVideoBindingImpl;
import com.bralatec.module_publish.databinding.DynamicRecylerItemRoomBindingImpl;
import com.bralatec.module_publish.databinding.DynamicSplitBindingImpl;
import com.bralatec.module_publish.databinding.DynamicTopNodynamicBindingImpl;
import com.bralatec.module_publish.databinding.DynamicTopNofollowBindingImpl;
import com.bralatec.module_publish.databinding.DynamicTopNologinBindingImpl;
import com.bralatec.module_publish.databinding.DynamicTopicIncludeMomentItemBottomBindingImpl;
import com.bralatec.module_publish.databinding.DynamicTopicIncludeMomentItemTopBindingImpl;
import com.bralatec.module_publish.databinding.DynamicTopicRecylerItemCourseBindingImpl;
import com.bralatec.module_publish.databinding.DynamicTopicRecylerItemMomentImageBindingImpl;
import com.bralatec.module_publish.databinding.DynamicTopicRecylerItemMomentTextBindingImpl;
import com.bralatec.module_publish.databinding.DynamicTopicRecylerItemMomentVideoBindingImpl;
import com.bralatec.module_publish.databinding.DynamicTopicRecylerItemRoomBindingImpl;
import com.bralatec.module_publish.databinding.FragmentMineMomentsBindingImpl;
import com.bralatec.module_publish.databinding.GalleryActivityBindingImpl;
import com.bralatec.module_publish.databinding.GalleryItemBindingImpl;
import com.bralatec.module_publish.databinding.GalleryItemFolderBindingImpl;
import com.bralatec.module_publish.databinding.PublishActivityDraftBindingImpl;
import com.bralatec.module_publish.databinding.PublishActivityMentionBindingImpl;
import com.bralatec.module_publish.databinding.PublishActivityPreviewBindingImpl;
import com.bralatec.module_publish.databinding.PublishActivityTopicBindingImpl;
import com.bralatec.module_publish.databinding.PublishActivityV2BindingImpl;
import com.bralatec.module_publish.databinding.PublishDialogBindingImpl;
import com.bralatec.module_publish.databinding.PublishItemAddedImgVideoBindingImpl;
import com.bralatec.module_publish.databinding.PublishItemAddonBindingImpl;
import com.bralatec.module_publish.databinding.PublishItemAddonTopicBindingImpl;
import com.bralatec.module_publish.databinding.PublishItemMentionBindingImpl;
import com.bralatec.module_publish.databinding.PublishItemTopic2BindingImpl;
import com.bralatec.module_publish.databinding.PublishItemTopicBindingImpl;
import com.bralatec.module_publish.databinding.PublishPrivacyPickerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state and every override reads only static tables, so any number of instances
 * behave identically. collectDependencies depends on this, because it creates fresh mapper objects
 * on every call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
     * key. getDataBinder reads any result above 0 as "this layout belongs here", so a constant of
     * 0 could not be told apart from an unknown layout.
     */
    private static final int LAYOUT_DYNAMICACTIVITYPHOTODETAIL = 1;

    /**
     * The constants run 1..44 with no gaps, in alphabetical order of layout name. The switch in
     * getDataBinder needs one case for each of them.
     */
    private static final int LAYOUT_DYNAMICACTIVITYSQUARE = 2;

    private static final int LAYOUT_DYNAMICACTIVITYTOPIC = 3;

    private static final int LAYOUT_DYNAMICFRAGMENTSQUARE = 4;

    private static final int LAYOUT_DYNAMICHOMEFRAGMENT = 5;

    private static final int LAYOUT_DYNAMICINCLUDEMOMENTITEMBOTTOM = 6;

    private static final int LAYOUT_DYNAMICINCLUDEMOMENTITEMTOP = 7;

    private static final int LAYOUT_DYNAMICITEMNONE = 8;

    private static final int LAYOUT_DYNAMICMAYINTERESTING = 9;

    private static final int LAYOUT_DYNAMICPHOTODETAILHEAD = 10;

    private static final int LAYOUT_DYNAMICRECYLERITEMCOURSE = 11;

    private static final int LAYOUT_DYNAMICRECYLERITEMFOLLOW = 12;

    private static final int LAYOUT_DYNAMICRECYLERITEMMOMENTIMAGE = 13;

    private static final int LAYOUT_DYNAMICRECYLERITEMMOMENTTEXT = 14;

    private static final int LAYOUT_DYNAMICRECYLERITEMMOMENTVIDEO = 15;

    private static final int LAYOUT_DYNAMICRECYLERITEMROOM = 16;

    private static final int LAYOUT_DYNAMICSPLIT = 17;

    private static final int LAYOUT_DYNAMICTOPNODYNAMIC = 18;

    /**
     * The nofollow, nologin and nodynamic layouts each get their own number and their own case. A
     * view tagged for one of them is rejected by the others, because each case compares the whole
     * tag string.
     */
    private static final int LAYOUT_DYNAMICTOPNOFOLLOW = 19;

    private static final int LAYOUT_DYNAMICTOPNOLOGIN = 20;

    /**
     * The dynamic_topic_* layouts (21–27) are separate from the dynamic_* layouts of the same
     * shape (6, 7, 11, 13–16). They are looked up by their own R.layout ids and have their own tag
     * strings and binding classes.
     */
    private static final int LAYOUT_DYNAMICTOPICINCLUDEMOMENTITEMBOTTOM = 21;

    private static final int LAYOUT_DYNAMICTOPICINCLUDEMOMENTITEMTOP = 22;

    private static final int LAYOUT_DYNAMICTOPICRECYLERITEMCOURSE = 23;

    private static final int LAYOUT_DYNAMICTOPICRECYLERITEMMOMENTIMAGE = 24;

    private static final int LAYOUT_DYNAMICTOPICRECYLERITEMMOMENTTEXT = 25;

    private static final int LAYOUT_DYNAMICTOPICRECYLERITEMMOMENTVIDEO = 26;

    private static final int LAYOUT_DYNAMICTOPICRECYLERITEMROOM = 27;

    private static final int LAYOUT_FRAGMENTMINEMOMENTS = 28;

    private static final int LAYOUT_GALLERYACTIVITY = 29;

    private static final int LAYOUT_GALLERYITEM = 30;

    private static final int LAYOUT_GALLERYITEMFOLDER = 31;

    private static final int LAYOUT_PUBLISHACTIVITYDRAFT = 32;

    private static final int LAYOUT_PUBLISHACTIVITYMENTION = 33;

    private static final int LAYOUT_PUBLISHACTIVITYPREVIEW = 34;

    private static final int LAYOUT_PUBLISHACTIVITYTOPIC = 35;

    private static final int LAYOUT_PUBLISHACTIVITYV2 = 36;

    private static final int LAYOUT_PUBLISHDIALOG = 37;

    private static final int LAYOUT_PUBLISHITEMADDEDIMGVIDEO = 38;

    private static final int LAYOUT_PUBLISHITEMADDON = 39;

    private static final int LAYOUT_PUBLISHITEMADDONTOPIC = 40;

    private static final int LAYOUT_PUBLISHITEMMENTION = 41;

    private static final int LAYOUT_PUBLISHITEMTOPIC = 42;

    private static final int LAYOUT_PUBLISHITEMTOPIC2 = 43;

    /**
     * 44 is the highest local number, and it matches the initial capacities at the SparseIntArray
     * and at the HashMap in InnerLayoutIdLookup. A new layout would take 45, and it needs an entry
     * in both tables plus a switch case.
     */
    private static final int LAYOUT_PUBLISHPRIVACYPICKER = 44;

    /**
     * Keys are R.layout resource ids, which are large and sparse ints; values are the dense 1..44
     * numbers. SparseIntArray stores both as primitive ints, so lookups do no boxing, and the
     * capacity of 44 means the 44 puts below never grow the arrays.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(44);

    static {
        // Runs once, when the class is initialized, before any override can read the table. Each
        // put pairs a resource id with its local number. A repeated key would overwrite the
        // earlier value, so each R.layout id appears exactly once.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_activity_photo_detail, LAYOUT_DYNAMICACTIVITYPHOTODETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_activity_square, LAYOUT_DYNAMICACTIVITYSQUARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_activity_topic, LAYOUT_DYNAMICACTIVITYTOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_fragment_square, LAYOUT_DYNAMICFRAGMENTSQUARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_home_fragment, LAYOUT_DYNAMICHOMEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_include_moment_item_bottom, LAYOUT_DYNAMICINCLUDEMOMENTITEMBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_include_moment_item_top, LAYOUT_DYNAMICINCLUDEMOMENTITEMTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_item_none, LAYOUT_DYNAMICITEMNONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_may_interesting, LAYOUT_DYNAMICMAYINTERESTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_photo_detail_head, LAYOUT_DYNAMICPHOTODETAILHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_recyler_item_course, LAYOUT_DYNAMICRECYLERITEMCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_recyler_item_follow, LAYOUT_DYNAMICRECYLERITEMFOLLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_recyler_item_moment_image, LAYOUT_DYNAMICRECYLERITEMMOMENTIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_recyler_item_moment_text, LAYOUT_DYNAMICRECYLERITEMMOMENTTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_recyler_item_moment_video, LAYOUT_DYNAMICRECYLERITEMMOMENTVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_recyler_item_room, LAYOUT_DYNAMICRECYLERITEMROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_split, LAYOUT_DYNAMICSPLIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_top_nodynamic, LAYOUT_DYNAMICTOPNODYNAMIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_top_nofollow, LAYOUT_DYNAMICTOPNOFOLLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_top_nologin, LAYOUT_DYNAMICTOPNOLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_topic_include_moment_item_bottom, LAYOUT_DYNAMICTOPICINCLUDEMOMENTITEMBOTTOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_topic_include_moment_item_top, LAYOUT_DYNAMICTOPICINCLUDEMOMENTITEMTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_topic_recyler_item_course, LAYOUT_DYNAMICTOPICRECYLERITEMCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_topic_recyler_item_moment_image, LAYOUT_DYNAMICTOPICRECYLERITEMMOMENTIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_topic_recyler_item_moment_text, LAYOUT_DYNAMICTOPICRECYLERITEMMOMENTTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_topic_recyler_item_moment_video, LAYOUT_DYNAMICTOPICRECYLERITEMMOMENTVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_topic_recyler_item_room, LAYOUT_DYNAMICTOPICRECYLERITEMROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_moments, LAYOUT_FRAGMENTMINEMOMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_activity, LAYOUT_GALLERYACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_item, LAYOUT_GALLERYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_item_folder, LAYOUT_GALLERYITEMFOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.publish_activity_draft, LAYOUT_PUBLISHACTIVITYDRAFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.publish_activity_mention, LAYOUT_PUBLISHACTIVITYMENTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.publish_activity_preview, LAYOUT_PUBLISHACTIVITYPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.publish_activity_topic, LAYOUT_PUBLISHACTIVITYTOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.publish_activity_v2, LAYOUT_PUBLISHACTIVITYV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.publish_dialog, LAYOUT_PUBLISHDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.publish_item_added_img_video, LAYOUT_PUBLISHITEMADDEDIMGVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.publish_item_addon, LAYOUT_PUBLISHITEMADDON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.publish_item_addon_topic, LAYOUT_PUBLISHITEMADDONTOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.publish_item_mention, LAYOUT_PUBLISHITEMMENTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.publish_item_topic, LAYOUT_PUBLISHITEMTOPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.publish_item_topic2, LAYOUT_PUBLISHITEMTOPIC2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.publish_privacy_picker, LAYOUT_PUBLISHPRIVACYPICKER);
    }

    /**
     * Returns null, without checking the view, for any layout id missing from the table, such as a
     * layout of another module. A caller can then try another mapper. For a known layout it throws
     * on a missing or mismatched tag. Example: layoutId = R.layout.gallery_item gives 30, the case
     * LAYOUT_GALLERYITEM matches the tag "layout/gallery_item_0", and a new GalleryItemBindingImpl
     * is returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layoutId that is not a key gives 0. That includes 0 itself and ids from other modules,
        // and the test below sends all of them to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here, so views of foreign
            // layouts are never required to carry a tag.
            final Object tag = view.getTag();
            if(tag == null) {
                // Checked before the switch, so a null tag fails the same way for all 44 layouts.
                // The case bodies never see null.
                throw new RuntimeException("view must have a tag");
            }
            // Every value stored in INTERNAL_LAYOUT_ID_LOOKUP has a case here, and every case
            // either returns or throws. With the current tables, control leaves the switch only on
            // a non-positive lookup result.
            switch(localizedLayoutId) {
                case  LAYOUT_DYNAMICACTIVITYPHOTODETAIL: {
                    // The literal is the receiver of equals, so a tag that is not a String simply
                    // compares false and ends in the IllegalArgumentException below. It never
                    // causes a ClassCastException. The "_0" suffix is part of the expected string,
                    // and a tag without it is rejected.
                    if ("layout/dynamic_activity_photo_detail_0".equals(tag)) {
                        return new DynamicActivityPhotoDetailBindingImpl(component, view);
                    }
                    // The message includes the tag that was actually received, so a view inflated
                    // from one layout but bound as another shows both names in the failure.
                    throw new IllegalArgumentException("The tag for dynamic_activity_photo_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICACTIVITYSQUARE: {
                    if ("layout/dynamic_activity_square_0".equals(tag)) {
                        return new DynamicActivitySquareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_activity_square is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICACTIVITYTOPIC: {
                    if ("layout/dynamic_activity_topic_0".equals(tag)) {
                        return new DynamicActivityTopicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_activity_topic is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICFRAGMENTSQUARE: {
                    if ("layout/dynamic_fragment_square_0".equals(tag)) {
                        return new DynamicFragmentSquareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_fragment_square is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICHOMEFRAGMENT: {
                    if ("layout/dynamic_home_fragment_0".equals(tag)) {
                        return new DynamicHomeFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_home_fragment is invalid. Received: " + tag);
                }
                // The bottom and top include layouts get separate numbers 6 and 7. Their tags
                // differ only in the last word before "_0", and the whole-string comparison keeps
                // them apart.
                case  LAYOUT_DYNAMICINCLUDEMOMENTITEMBOTTOM: {
                    if ("layout/dynamic_include_moment_item_bottom_0".equals(tag)) {
                        return new DynamicIncludeMomentItemBottomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_include_moment_item_bottom is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICINCLUDEMOMENTITEMTOP: {
                    if ("layout/dynamic_include_moment_item_top_0".equals(tag)) {
                        return new DynamicIncludeMomentItemTopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_include_moment_item_top is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICITEMNONE: {
                    if ("layout/dynamic_item_none_0".equals(tag)) {
                        return new DynamicItemNoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_item_none is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICMAYINTERESTING: {
                    if ("layout/dynamic_may_interesting_0".equals(tag)) {
                        return new DynamicMayInterestingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_may_interesting is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICPHOTODETAILHEAD: {
                    if ("layout/dynamic_photo_detail_head_0".equals(tag)) {
                        return new DynamicPhotoDetailHeadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_photo_detail_head is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICRECYLERITEMCOURSE: {
                    if ("layout/dynamic_recyler_item_course_0".equals(tag)) {
                        return new DynamicRecylerItemCourseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_recyler_item_course is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICRECYLERITEMFOLLOW: {
                    if ("layout/dynamic_recyler_item_follow_0".equals(tag)) {
                        return new DynamicRecylerItemFollowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_recyler_item_follow is invalid. Received: " + tag);
                }
                // The three moment layouts (image 13, text 14, video 15) are separate cases. A
                // view is matched only by its own tag, and each builds its own binding class.
                case  LAYOUT_DYNAMICRECYLERITEMMOMENTIMAGE: {
                    if ("layout/dynamic_recyler_item_moment_image_0".equals(tag)) {
                        return new DynamicRecylerItemMomentImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_recyler_item_moment_image is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICRECYLERITEMMOMENTTEXT: {
                    if ("layout/dynamic_recyler_item_moment_text_0".equals(tag)) {
                        return new DynamicRecylerItemMomentTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_recyler_item_moment_text is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICRECYLERITEMMOMENTVIDEO: {
                    if ("layout/dynamic_recyler_item_moment_video_0".equals(tag)) {
                        return new DynamicRecylerItemMomentVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_recyler_item_moment_video is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICRECYLERITEMROOM: {
                    if ("layout/dynamic_recyler_item_room_0".equals(tag)) {
                        return new DynamicRecylerItemRoomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_recyler_item_room is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICSPLIT: {
                    if ("layout/dynamic_split_0".equals(tag)) {
                        return new DynamicSplitBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_split is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICTOPNODYNAMIC: {
                    if ("layout/dynamic_top_nodynamic_0".equals(tag)) {
                        return new DynamicTopNodynamicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_top_nodynamic is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICTOPNOFOLLOW: {
                    if ("layout/dynamic_top_nofollow_0".equals(tag)) {
                        return new DynamicTopNofollowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_top_nofollow is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICTOPNOLOGIN: {
                    if ("layout/dynamic_top_nologin_0".equals(tag)) {
                        return new DynamicTopNologinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_top_nologin is invalid. Received: " + tag);
                }
                // This case matches only "layout/dynamic_topic_include_moment_item_bottom_0". A
                // view tagged "layout/dynamic_include_moment_item_bottom_0" arriving under this
                // layout id is rejected.
                case  LAYOUT_DYNAMICTOPICINCLUDEMOMENTITEMBOTTOM: {
                    if ("layout/dynamic_topic_include_moment_item_bottom_0".equals(tag)) {
                        return new DynamicTopicIncludeMomentItemBottomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_topic_include_moment_item_bottom is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICTOPICINCLUDEMOMENTITEMTOP: {
                    if ("layout/dynamic_topic_include_moment_item_top_0".equals(tag)) {
                        return new DynamicTopicIncludeMomentItemTopBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_topic_include_moment_item_top is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICTOPICRECYLERITEMCOURSE: {
                    if ("layout/dynamic_topic_recyler_item_course_0".equals(tag)) {
                        return new DynamicTopicRecylerItemCourseBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_topic_recyler_item_course is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICTOPICRECYLERITEMMOMENTIMAGE: {
                    if ("layout/dynamic_topic_recyler_item_moment_image_0".equals(tag)) {
                        return new DynamicTopicRecylerItemMomentImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_topic_recyler_item_moment_image is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICTOPICRECYLERITEMMOMENTTEXT: {
                    if ("layout/dynamic_topic_recyler_item_moment_text_0".equals(tag)) {
                        return new DynamicTopicRecylerItemMomentTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_topic_recyler_item_moment_text is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICTOPICRECYLERITEMMOMENTVIDEO: {
                    if ("layout/dynamic_topic_recyler_item_moment_video_0".equals(tag)) {
                        return new DynamicTopicRecylerItemMomentVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_topic_recyler_item_moment_video is invalid. Received: " + tag);
                }
                case  LAYOUT_DYNAMICTOPICRECYLERITEMROOM: {
                    if ("layout/dynamic_topic_recyler_item_room_0".equals(tag)) {
                        return new DynamicTopicRecylerItemRoomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dynamic_topic_recyler_item_room is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMINEMOMENTS: {
                    if ("layout/fragment_mine_moments_0".equals(tag)) {
                        return new FragmentMineMomentsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine_moments is invalid. Received: " + tag);
                }
                // The gallery layouts (29–31) follow the same pattern: look up the number, compare
                // the tag, then construct the binding or throw.
                case  LAYOUT_GALLERYACTIVITY: {
                    if ("layout/gallery_activity_0".equals(tag)) {
                        return new GalleryActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for gallery_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_GALLERYITEM: {
                    if ("layout/gallery_item_0".equals(tag)) {
                        return new GalleryItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for gallery_item is invalid. Received: " + tag);
                }
                case  LAYOUT_GALLERYITEMFOLDER: {
                    if ("layout/gallery_item_folder_0".equals(tag)) {
                        return new GalleryItemFolderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for gallery_item_folder is invalid. Received: " + tag);
                }
                case  LAYOUT_PUBLISHACTIVITYDRAFT: {
                    if ("layout/publish_activity_draft_0".equals(tag)) {
                        return new PublishActivityDraftBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for publish_activity_draft is invalid. Received: " + tag);
                }
                case  LAYOUT_PUBLISHACTIVITYMENTION: {
                    if ("layout/publish_activity_mention_0".equals(tag)) {
                        return new PublishActivityMentionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for publish_activity_mention is invalid. Received: " + tag);
                }
                case  LAYOUT_PUBLISHACTIVITYPREVIEW: {
                    if ("layout/publish_activity_preview_0".equals(tag)) {
                        return new PublishActivityPreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for publish_activity_preview is invalid. Received: " + tag);
                }
                case  LAYOUT_PUBLISHACTIVITYTOPIC: {
                    if ("layout/publish_activity_topic_0".equals(tag)) {
                        return new PublishActivityTopicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for publish_activity_topic is invalid. Received: " + tag);
                }
                // The tag here is "layout/publish_activity_v2_0". The "_v2" is part of the layout
                // name, and "_0" is the suffix every tag in this class carries.
                case  LAYOUT_PUBLISHACTIVITYV2: {
                    if ("layout/publish_activity_v2_0".equals(tag)) {
                        return new PublishActivityV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for publish_activity_v2 is invalid. Received: " + tag);
                }
                case  LAYOUT_PUBLISHDIALOG: {
                    if ("layout/publish_dialog_0".equals(tag)) {
                        return new PublishDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for publish_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_PUBLISHITEMADDEDIMGVIDEO: {
                    if ("layout/publish_item_added_img_video_0".equals(tag)) {
                        return new PublishItemAddedImgVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for publish_item_added_img_video is invalid. Received: " + tag);
                }
                case  LAYOUT_PUBLISHITEMADDON: {
                    if ("layout/publish_item_addon_0".equals(tag)) {
                        return new PublishItemAddonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for publish_item_addon is invalid. Received: " + tag);
                }
                case  LAYOUT_PUBLISHITEMADDONTOPIC: {
                    if ("layout/publish_item_addon_topic_0".equals(tag)) {
                        return new PublishItemAddonTopicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for publish_item_addon_topic is invalid. Received: " + tag);
                }
                case  LAYOUT_PUBLISHITEMMENTION: {
                    if ("layout/publish_item_mention_0".equals(tag)) {
                        return new PublishItemMentionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for publish_item_mention is invalid. Received: " + tag);
                }
                // LAYOUT_PUBLISHITEMTOPIC (42) and LAYOUT_PUBLISHITEMTOPIC2 (43) have tags that
                // differ only by the "2". Because equals compares the full string, neither tag is
                // accepted by the other case.
                case  LAYOUT_PUBLISHITEMTOPIC: {
                    if ("layout/publish_item_topic_0".equals(tag)) {
                        return new PublishItemTopicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for publish_item_topic is invalid. Received: " + tag);
                }
                case  LAYOUT_PUBLISHITEMTOPIC2: {
                    if ("layout/publish_item_topic2_0".equals(tag)) {
                        return new PublishItemTopic2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for publish_item_topic2 is invalid. Received: " + tag);
                }
                // The last case, 44, matches the last constant and the last put in the static
                // block.
                case  LAYOUT_PUBLISHPRIVACYPICKER: {
                    if ("layout/publish_privacy_picker_0".equals(tag)) {
                        return new PublishPrivacyPickerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for publish_privacy_picker is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the lookup result is not positive. It signals "not this mapper's
        // layout" rather than an error, whereas known layouts with bad tags throw above.
        return null;
    }

    /**
     * The overload for a layout inflated into several root views. Null or an empty array gives
     * null. For a known layout it checks only that the first view has a tag and throws if it is
     * null. None of this module's layouts has a case here, so every call that does not throw
     * returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
                                         int layoutId) {
        // Checked before views[0] is read, so a null or empty array returns null instead of
        // throwing a NullPointerException or ArrayIndexOutOfBoundsException.
        if(views == null || views.length == 0) {
                return null;
        }
        // The same table and the same "> 0 means ours" rule as the single-view overload. An
        // unknown layout skips the tag check entirely.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root view's tag is inspected. Tags on the other entries of the array
            // are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root-view tag string to its R.layout id. Example:
     * "layout/dynamic_split_0" gives R.layout.dynamic_split. Null or any string that is not a key
     * gives 0, the same "not found" value SparseIntArray uses in the forward direction.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returns 0 early for null. The map never stores a null key, so the lookup would give 0
        // anyway; the check just skips it.
        if(tag == null) {
            return 0;
        }
        // Reading InnerLayoutIdLookup.sKeys here is the first use of that nested class, which is
        // when its static block fills the map. A call to getDataBinder alone never builds it.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The map returns a boxed Integer, and null means a missing tag. Unboxing null would throw
        // a NullPointerException, so the ternary turns a missing key into 0 first.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Looks the id up in InnerBrLookup and returns the name, or null for an id with no entry.
     * Example: 22 gives "vm", 11 gives "it", and 23 or a negative id gives null, because
     * SparseArray.get returns null for a missing key. Unlike getLayoutId, this method does not
     * turn "not found" into a default value.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list of nine new mapper instances on every call, one per other library or
     * module. The order of the adds is the order of the returned list. The capacity of 9 equals
     * the number of adds, so the list never grows.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        // The data-binding base adapters mapper comes first. The other entries are mappers of
        // libraries and modules this module sees in its own package space.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.hyphenate.easeim.DataBinderMapperImpl());
        result.add(new com.hyphenate.easeui.DataBinderMapperImpl());
        result.add(new com.tencent.qcloud.ugckit.DataBinderMapperImpl());
        // The com.bralatec entries are the project's own library and video modules. Each one
        // covers its own layouts, which this class's tables do not contain.
        result.add(new com.bralatec.lib_base.DataBinderMapperImpl());
        result.add(new com.bralatec.lib_common.DataBinderMapperImpl());
        result.add(new com.bralatec.lib_lbs.DataBinderMapperImpl());
        result.add(new com.bralatec.module_video.DataBinderMapperImpl());
        return result;
    }

    /**
     * A nested holder, so the name table is built only when convertBrIdToString first reads sKeys,
     * not when the outer class loads. The keys 0..22 are contiguous, and the capacity of 23 holds
     * them without growing.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(23);

        static {
            // Id 0 maps to "_all", and the remaining ids follow alphabetical order of name, from
            // "addonList" at 1 to "vm" at 22. A new name placed in that order would shift the ids
            // that come after it.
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
            // "videoItem" (21) and "videoEnabled" (20) are distinct keys. A lookup returns exactly
            // one name per id.
            sKeys.put(21, "videoItem");
            sKeys.put(22, "vm");
        }
    }

    /**
     * Also a holder, filled on the first getLayoutId call. With capacity 44, HashMap picks a table
     * of 64 slots with a resize threshold of 48 (64 × 0.75), so the 44 entries fit without a
     * rehash.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

        static {
            // The keys are the same tag strings that getDataBinder compares against, and the
            // values are the same R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP uses as keys. A
            // layout renamed in only one of these places would pass one check and fail the other.
            sKeys.put("layout/dynamic_activity_photo_detail_0", com.bralatec.module_publish.R.layout.dynamic_activity_photo_detail);
            sKeys.put("layout/dynamic_activity_square_0", com.bralatec.module_publish.R.layout.dynamic_activity_square);
            sKeys.put("layout/dynamic_activity_topic_0", com.bralatec.module_publish.R.layout.dynamic_activity_topic);
            sKeys.put("layout/dynamic_fragment_square_0", com.bralatec.module_publish.R.layout.dynamic_fragment_square);
            sKeys.put("layout/dynamic_home_fragment_0", com.bralatec.module_publish.R.layout.dynamic_home_fragment);
            sKeys.put("layout/dynamic_include_moment_item_bottom_0", com.bralatec.module_publish.R.layout.dynamic_include_moment_item_bottom);
            sKeys.put("layout/dynamic_include_moment_item_top_0", com.bralatec.module_publish.R.layout.dynamic_include_moment_item_top);
            sKeys.put("layout/dynamic_item_none_0", com.bralatec.module_publish.R.layout.dynamic_item_none);
            sKeys.put("layout/dynamic_may_interesting_0", com.bralatec.module_publish.R.layout.dynamic_may_interesting);
            sKeys.put("layout/dynamic_photo_detail_head_0", com.bralatec.module_publish.R.layout.dynamic_photo_detail_head);
            sKeys.put("layout/dynamic_recyler_item_course_0", com.bralatec.module_publish.R.layout.dynamic_recyler_item_course);
            sKeys.put("layout/dynamic_recyler_item_follow_0", com.bralatec.module_publish.R.layout.dynamic_recyler_item_follow);
            sKeys.put("layout/dynamic_recyler_item_moment_image_0", com.bralatec.module_publish.R.layout.dynamic_recyler_item_moment_image);
            sKeys.put("layout/dynamic_recyler_item_moment_text_0", com.bralatec.module_publish.R.layout.dynamic_recyler_item_moment_text);
            sKeys.put("layout/dynamic_recyler_item_moment_video_0", com.bralatec.module_publish.R.layout.dynamic_recyler_item_moment_video);
            sKeys.put("layout/dynamic_recyler_item_room_0", com.bralatec.module_publish.R.layout.dynamic_recyler_item_room);
            sKeys.put("layout/dynamic_split_0", com.bralatec.module_publish.R.layout.dynamic_split);
            sKeys.put("layout/dynamic_top_nodynamic_0", com.bralatec.module_publish.R.layout.dynamic_top_nodynamic);
            sKeys.put("layout/dynamic_top_nofollow_0", com.bralatec.module_publish.R.layout.dynamic_top_nofollow);
            sKeys.put("layout/dynamic_top_nologin_0", com.bralatec.module_publish.R.layout.dynamic_top_nologin);
            sKeys.put("layout/dynamic_topic_include_moment_item_bottom_0", com.bralatec.module_publish.R.layout.dynamic_topic_include_moment_item_bottom);
            sKeys.put("layout/dynamic_topic_include_moment_item_top_0", com.bralatec.module_publish.R.layout.dynamic_topic_include_moment_item_top);
            sKeys.put("layout/dynamic_topic_recyler_item_course_0", com.bralatec.module_publish.R.layout.dynamic_topic_recyler_item_course);
            sKeys.put("layout/dynamic_topic_recyler_item_moment_image_0", com.bralatec.module_publish.R.layout.dynamic_topic_recyler_item_moment_image);
            sKeys.put("layout/dynamic_topic_recyler_item_moment_text_0", com.bralatec.module_publish.R.layout.dynamic_topic_recyler_item_moment_text);
            sKeys.put("layout/dynamic_topic_recyler_item_moment_video_0", com.bralatec.module_publish.R.layout.dynamic_topic_recyler_item_moment_video);
            sKeys.put("layout/dynamic_topic_recyler_item_room_0", com.bralatec.module_publish.R.layout.dynamic_topic_recyler_item_room);
            sKeys.put("layout/fragment_mine_moments_0", com.bralatec.module_publish.R.layout.fragment_mine_moments);
            sKeys.put("layout/gallery_activity_0", com.bralatec.module_publish.R.layout.gallery_activity);
            sKeys.put("layout/gallery_item_0", com.bralatec.module_publish.R.layout.gallery_item);
            sKeys.put("layout/gallery_item_folder_0", com.bralatec.module_publish.R.layout.gallery_item_folder);
            sKeys.put("layout/publish_activity_draft_0", com.bralatec.module_publish.R.layout.publish_activity_draft);
            sKeys.put("layout/publish_activity_mention_0", com.bralatec.module_publish.R.layout.publish_activity_mention);
            sKeys.put("layout/publish_activity_preview_0", com.bralatec.module_publish.R.layout.publish_activity_preview);
            sKeys.put("layout/publish_activity_topic_0", com.bralatec.module_publish.R.layout.publish_activity_topic);
            sKeys.put("layout/publish_activity_v2_0", com.bralatec.module_publish.R.layout.publish_activity_v2);
            sKeys.put("layout/publish_dialog_0", com.bralatec.module_publish.R.layout.publish_dialog);
            sKeys.put("layout/publish_item_added_img_video_0", com.bralatec.module_publish.R.layout.publish_item_added_img_video);
            sKeys.put("layout/publish_item_addon_0", com.bralatec.module_publish.R.layout.publish_item_addon);
            sKeys.put("layout/publish_item_addon_topic_0", com.bralatec.module_publish.R.layout.publish_item_addon_topic);
            sKeys.put("layout/publish_item_mention_0", com.bralatec.module_publish.R.layout.publish_item_mention);
            sKeys.put("layout/publish_item_topic_0", com.bralatec.module_publish.R.layout.publish_item_topic);
            sKeys.put("layout/publish_item_topic2_0", com.bralatec.module_publish.R.layout.publish_item_topic2);
            // The final put makes 44 entries, one for each case in getDataBinder. A tag without an
            // entry here makes getLayoutId return 0, even when getDataBinder would accept it.
            sKeys.put("layout/publish_privacy_picker_0", com.bralatec.module_publish.R.layout.publish_privacy_picker);
        }
    }
}
