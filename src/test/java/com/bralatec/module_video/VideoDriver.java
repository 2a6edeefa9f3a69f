/*
 * Shared host helpers for the video tests, all static. setUp resets IM state and gives every media
 * source a 60-second duration. It then signs in to the app and to IM for a mobile number, and each
 * test calls it after starting its backend. The other helpers act the way a user would. tap
 * refuses views that are hidden or have no size, and it idles the looper after clicking. row
 * scrolls a list and lays it out until the holder at a position exists. find, findView, findText
 * and anyTextIs look up fragments and views by type or by shown text.
 */
package com.bralatec.module_video;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.flo_app.AppDriver;
import com.bralatec.module_main.ui.HomeFragmentV2;
import com.bralatec.module_main.ui.MainActivity;
import com.hyphenate.chat.HostSide;
import com.hyphenate.easeim.ImTestSupport;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.backend.BackendServer;

/**
 * The host's part for the video tests: a signed-in user (app and IM), every video address playing
 * as a one-minute placeholder clip, and reading and tapping what a user sees.
 */
final class VideoDriver {

    private VideoDriver() {
    }

    static void setUp(BackendServer server, String mobile) throws Exception {
        // Clears IM state left over from an earlier test before signing in again.
        HostSide.reset();
        // MediaInfo takes a duration and a preparation delay: 60 000 ms long, prepared with no
        // delay, for every source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ImTestSupport.logInAppAndIm(server, mobile);
    }

    static MainActivity openMain() throws Exception {
        return AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Taps the home tab's top tab (0 square, 1 drama, 2 vlog, 3 watching) and returns its page. */
    static <T extends Fragment> T openHomePage(MainActivity main, int tab, Class<T> page) {
        HomeFragmentV2 home = AppDriver.findFragment(main, HomeFragmentV2.class);
        assertNotNull("home tab", home);
        tap(home.getBinding().tbMainHomeTopTab.getTabAt(tab).view);
        // The page fragment is created after the tab switch, so the wait repeats the lookup until
        // a resumed instance exists.
        AppDriver.idleUntil("the page " + page.getSimpleName(), () -> find(home.getChildFragmentManager(), page) != null);
        return find(home.getChildFragmentManager(), page);
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            // Only a resumed fragment counts, so a page a pager keeps but does not show is
            // skipped; the first match in list order is returned.
            if (type.isInstance(f) && f.isResumed()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** A user taps only what shows. */
    static void tap(View view) {
        assertNotNull(view);
        assertTrue("shown: " + view, view.isShown());
        assertTrue("sized: " + view, view.getWidth() > 0 && view.getHeight() > 0);
        // Idling after the click lets posted work, such as navigation or loading, run before the
        // caller checks anything.
        view.performClick();
        AppDriver.idle();
    }

    /** Lets the window lay out what changed (the tests run on a 360x800dp phone). */
    static void layout(Activity activity) {
        // Robolectric runs the requested layout pass on the looper, so idling finishes it.
        activity.getWindow().getDecorView().requestLayout();
        AppDriver.idle();
    }

    /** The row at the adapter position, laid out. */
    static View row(Activity activity, RecyclerView list, int position) {
        // Laid out first so the list has a size to scroll within, then again after scrolling so
        // the holder at the position is bound.
        layout(activity);
        list.scrollToPosition(position);
        layout(activity);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * A depth-first search that returns the first match, the starting view included, or null.
     */
    static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the clickable view holding the shown text. */
    static void tapText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("shows " + text, view);
        // Shown text often sits inside a clickable container, so the search climbs to the first
        // clickable ancestor. If none is clickable, the topmost view reached is tapped.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    private static View findText(View view, String text) {
        // Only shown TextViews match, and contentEquals compares the characters, so styled text
        // with the same characters matches too.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean anyTextIs(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (anyTextIs(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
