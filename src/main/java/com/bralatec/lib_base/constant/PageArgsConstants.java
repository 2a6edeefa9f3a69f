/*
 * Groups the Bundle keys and small builders for the arguments of each page. Each builder writes
 * its values under its own class's keys and returns the bundle it was given, except
 * MainPageConstants.buildBundle, which returns nothing, and buildBundleForUpdateProfile, which
 * creates its own bundle. MainPageConstants also maps between tab positions, tab ids and pager
 * positions through two id arrays, and MainPageNavigationArgs carries a pending navigation target
 * through a Parcel.
 */
package com.bralatec.lib_base.constant;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keys and builders of the arguments pages pass to each other.
 */
public class PageArgsConstants {

    /**
     * The main screen: bottom tabs (ids 1 listen and speak, 2 read and write, 5 publish in the
     * middle, 3 teacher, 4 me) over a pager of the four pages with the same ids; the publish tab
     * has no page.
     */
    public static class MainPageConstants {
        /**
         * The MainPageNavigationArgs are stored under this key only when KEY_HAS_NAVIGATION is
         * true.
         */
        public static final String KEY_NEXT_PAGE_ARGS = "_next_page_main_arg";
        /**
         * The value is stored as an int (1 or 0) rather than a boolean, so it must be read with
         * getInt.
         */
        public static final String KEY_PROFILE_POSTED = "_main_profile_posted_";
        public static final String KEY_CHECK_USER = "_main_check_user_";
        public static final String KEY_IS_NEWER = "_main_is_newer_";
        public static final String KEY_HAS_NAVIGATION = "_main_has_navi_";

        /**
         * Tab ids in bottom-bar order; the publish id 5 sits at index 2 and has no page, so tab
         * index 2 converts to page index -1.
         */
        private static final int[] TAB_IDS = {1, 2, 5, 3, 4};
        /**
         * Page ids in pager order; without a publish page, positions shift after index 1: page
         * index 2 holds id 3, which is tab index 3.
         */
        private static final int[] PAGE_IDS = {1, 2, 3, 4};
        private static final int HOME_SUB_PAGE_COUNT = 4;

        /**
         * An index outside the array gives -1 instead of throwing.
         */
        public static int convertTabIndexToId(int tabIndex) {
            return tabIndex >= 0 && tabIndex < TAB_IDS.length ? TAB_IDS[tabIndex] : -1;
        }

        /**
         * Gives -1 for an id that is not in TAB_IDS.
         */
        public static int convertTabIdToIndex(int tabId) {
            return indexOf(TAB_IDS, tabId);
        }

        public static int convertPageIndexToId(int pageIndex) {
            return pageIndex >= 0 && pageIndex < PAGE_IDS.length ? PAGE_IDS[pageIndex] : -1;
        }

        public static int convertPageIdToIndex(int pageId) {
            return indexOf(PAGE_IDS, pageId);
        }

        /**
         * Goes through the tab id: tab index 4 gives id 4, which is page index 3, while tab index
         * 2 gives id 5 and then -1.
         */
        public static int convertTabIndexToPageIndex(int tabIndex) {
            return convertPageIdToIndex(convertTabIndexToId(tabIndex));
        }

        /**
         * Goes the other way through the page id: page index 2 gives id 3, found at tab index 3,
         * and an index outside 0..3 gives -1 at both steps.
         */
        public static int convertPageIndexToTabIndex(int pageIndex) {
            return convertTabIdToIndex(convertPageIndexToId(pageIndex));
        }

        /**
         * Sub pages of the home page (square, drama, vlog, watching) have ids equal to their
         * positions; -1 for any other id.
         */
        public static int convertHomeFragmentPageIdToIndexV2(int subPageId) {
            // For example, 2 gives 2, while 4 or -1 gives -1.
            return subPageId >= 0 && subPageId < HOME_SUB_PAGE_COUNT ? subPageId : -1;
        }

        /**
         * Writes all three flags on every call. The navigation args go in only when they are
         * non-null, and KEY_HAS_NAVIGATION records whether they did, so a reader can check it
         * before reading KEY_NEXT_PAGE_ARGS.
         */
        public static void buildBundle(Bundle bundle, boolean checkUser, boolean isNewer, boolean profilePosted,
                                       MainPageNavigationArgs navigationArgs) {
            bundle.putBoolean(KEY_CHECK_USER, checkUser);
            bundle.putBoolean(KEY_IS_NEWER, isNewer);
            bundle.putInt(KEY_PROFILE_POSTED, profilePosted ? 1 : 0);
            bundle.putBoolean(KEY_HAS_NAVIGATION, navigationArgs != null);
            if (navigationArgs != null) {
                bundle.putParcelable(KEY_NEXT_PAGE_ARGS, navigationArgs);
            }
        }

        /**
         * A linear search that returns the first matching position, or -1 when the id is absent.
         */
        private static int indexOf(int[] ids, int id) {
            for (int i = 0; i < ids.length; i++) {
                if (ids[i] == id) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * What the main screen opens once it is up: a pending intent, an intent, a route path, or
         * a tab (and sub tab), tried in that order.
         */
        public static class MainPageNavigationArgs implements Parcelable {
            public int nextTab;
            /**
             * -1 marks that there is no sub tab, while nextTab starts at 0.
             */
            public int subTab = -1;
            public Intent nextIntent;
            public String nextPagePath;
            public PendingIntent nextPendingIntent;

            public MainPageNavigationArgs() {
            }

            /**
             * Reads the fields in exactly the order writeToParcel writes them; changing the order
             * in only one of the two places would misread every field after the change.
             */
            protected MainPageNavigationArgs(Parcel in) {
                nextTab = in.readInt();
                subTab = in.readInt();
                // readParcelable rebuilds the Intent with the given class loader and returns null
                // where writeParcelable wrote a null.
                nextIntent = in.readParcelable(Intent.class.getClassLoader());
                nextPagePath = in.readString();
                nextPendingIntent = in.readParcelable(PendingIntent.class.getClassLoader());
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(nextTab);
                dest.writeInt(subTab);
                dest.writeParcelable(nextIntent, flags);
                dest.writeString(nextPagePath);
                dest.writeParcelable(nextPendingIntent, flags);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android finds this static CREATOR field to rebuild the args from a Parcel.
             */
            public static final Creator<MainPageNavigationArgs> CREATOR = new Creator<MainPageNavigationArgs>() {
                @Override
                public MainPageNavigationArgs createFromParcel(Parcel in) {
                    return new MainPageNavigationArgs(in);
                }

                @Override
                public MainPageNavigationArgs[] newArray(int size) {
                    return new MainPageNavigationArgs[size];
                }
            };
        }
    }

    public static class WebViewPageConstants {
        public static final String KEY_URL = "url";
        public static final String KEY_TITLE = "title";

        /**
         * Writes both values even when they are null, which replaces anything stored earlier under
         * these keys.
         */
        public static Bundle buildPageArgs(Bundle bundle, String url, String title) {
            bundle.putString(KEY_URL, url);
            bundle.putString(KEY_TITLE, title);
            return bundle;
        }
    }

    public static class LoginPageConstants {
        public static final String KEY_FINISH_CURRENT = "login_finish_current";

        public static Bundle buildBundleForFinishCurrent(Bundle bundle, boolean finishCurrent) {
            bundle.putBoolean(KEY_FINISH_CURRENT, finishCurrent);
            return bundle;
        }
    }

    public static class UserBasicProfileUpdatePageConstants {
        public static final String KEY_PROFILE = "basic_profile";
        public static final String KEY_FROM_REGISTER = "basic_profile_from_register";

        /**
         * profile null: the page loads the current user's profile itself.
         */
        public static Bundle buildBundleForUpdateProfile(java.io.Serializable profile, boolean fromRegister) {
            // Creates a new Bundle rather than filling a given one, unlike the other builders
            // here.
            Bundle bundle = new Bundle();
            if (profile != null) {
                bundle.putSerializable(KEY_PROFILE, profile);
            }
            bundle.putBoolean(KEY_FROM_REGISTER, fromRegister);
            return bundle;
        }
    }

    public static class UserCenterConstants {
        public static final String KEY_USER_ID = "user_center_user_id";
        public static final String KEY_CHILD_TYPE = "user_center_child_type";
        public static final String KEY_IN_SEPARATE_ACTIVITY = "user_center_in_separate_activity";

        /**
         * type goes in as an int under KEY_CHILD_TYPE, and userId is written even when it is null.
         */
        public static Bundle buildChildPageBundleInternal(Bundle bundle, String userId, int type, boolean inSeparateActivity) {
            bundle.putString(KEY_USER_ID, userId);
            bundle.putInt(KEY_CHILD_TYPE, type);
            bundle.putBoolean(KEY_IN_SEPARATE_ACTIVITY, inSeparateActivity);
            return bundle;
        }
    }

    public static class UserProfileConstants {
        public static final String KEY_SCHOOL_TYPE = "school_type";
        public static final String KEY_SCHOOL_NAME = "school_name";
        public static final String KEY_SCHOOL_ID = "school_id";
        public static final String KEY_SCHOOL_EXTRA = "school_extra";
        public static final String KEY_SCHOOL_RESULT = "school_result";

        /**
         * All four values are written, so a null name, id or extra replaces an earlier value under
         * its key rather than leaving that value in place.
         */
        public static Bundle buildArgsForSchoolUpdate(Bundle bundle, int type, String name, String id, String extra) {
            bundle.putInt(KEY_SCHOOL_TYPE, type);
            bundle.putString(KEY_SCHOOL_NAME, name);
            bundle.putString(KEY_SCHOOL_ID, id);
            bundle.putString(KEY_SCHOOL_EXTRA, extra);
            return bundle;
        }
    }

    public static class UserFriendsPageConstants {
        /**
         * Readers must look up the text "init_tab" through this constant, and pageType is stored
         * as an int.
         */
        public static final String KEY_PAGE_TYPE = "init_tab";

        public static Bundle buildBundle(Bundle bundle, int pageType) {
            bundle.putInt(KEY_PAGE_TYPE, pageType);
            return bundle;
        }
    }

    public static class AvatarPageConstants {
        public static final String KEY_URL = "avatar_url";
        public static final String KEY_EDITABLE = "avatar_editable";
        public static final String KEY_USER_ID = "avatar_user_id";

        /**
         * url and userId are stored even when they are null, and editable is stored as a boolean.
         */
        public static Bundle buildBundle(Bundle bundle, String url, boolean editable, String userId) {
            bundle.putString(KEY_URL, url);
            bundle.putBoolean(KEY_EDITABLE, editable);
            bundle.putString(KEY_USER_ID, userId);
            return bundle;
        }
    }
}
