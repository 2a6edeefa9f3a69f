/*
 * Drives the word-study screens end to end under Robolectric against a local backend started by
 * signIn, checking plan choice, book switching and the favourite-word list. Each test signs in a
 * test account, opens the word home by route, then takes each activity a tap starts with next, and
 * polls with waitFor until asynchronous loads reach the views. The data repository from Injection
 * talks to the same backend, so tests use it directly to seed favourites or read counts the
 * screens should agree with. The second test checks that a refresh between ticking and deleting
 * does not carry the tick over to another word.
 */
package com.bralatec.module_study.activity.word;

import static com.bralatec.module_study.WordsTestSupport.findText;
import static com.bralatec.module_study.WordsTestSupport.idle;
import static com.bralatec.module_study.WordsTestSupport.next;
import static com.bralatec.module_study.WordsTestSupport.openRoute;
import static com.bralatec.module_study.WordsTestSupport.signIn;
import static com.bralatec.module_study.WordsTestSupport.tap;
import static com.bralatec.module_study.WordsTestSupport.text;
import static com.bralatec.module_study.WordsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.module_study.R;
import com.bralatec.module_study.activity.course.CurrentWordPlanSettingActivity;
import com.bralatec.module_study.fragment.LearnedOrFavWordsFragment;
import com.bralatec.module_study.fragment.SelectBooksFragment;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import standin.backend.BackendServer;

/**
 * A user without a plan chooses a word book and a daily count, changes the book, then
 * looks through the words kept as favourites and removes one.
 */
@RunWith(RobolectricTestRunner.class)
public class WordBooksTest {

    /**
     * Assigned by signIn at the start of each test and stopped in tearDown.
     */
    private BackendServer server;

    @After
    public void tearDown() {
        // Runs after each test whether it passed or failed, so each test's backend is stopped.
        server.stop();
    }

    /**
     * Scans the activity's fragments in manager order and returns the first of the given type that
     * is resumed and whose view is shown. A tab page that is kept alive but sits off screen fails
     * isShown, so only the visible page matches. Returns null while none qualifies, which callers
     * treat as "not yet" inside waitFor.
     */
    private static <T extends Fragment> T shownPage(FragmentActivity activity, Class<T> type, int index) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed() && f.getView() != null && f.getView().isShown()) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static void waitForPlan(WordStudyHomeActivityV3 home, String book, String daily) {
        // Both texts must be in the plan card, so the wait passes only once the card shows the new
        // book and the daily count together.
        waitFor("the plan on " + book, () -> findText(home.findViewById(R.id.layoutPlanCard), book) != null
                && findText(home.findViewById(R.id.layoutPlanCard), daily) != null);
    }

    @Test
    public void chooseBookAndPlanThenFavouriteWords() throws Exception {
        // Account 13800000002 starts with no word plan, as the next wait confirms.
        server = signIn("13800000002");
        WordStudyHomeActivityV3 home = openRoute("/study/recite-words", null, WordStudyHomeActivityV3.class);
        waitFor("no plan yet", () -> findText(home.findViewById(R.id.layoutPlanCard), "还没有单词计划") != null);
        // With no plan, the listening-test entry leads to the book list rather than to a test,
        // which is why next expects VocabularyBookHomeActivity.
        tap(home.findViewById(R.id.tvTestListening));

        VocabularyBookHomeActivity books = next(VocabularyBookHomeActivity.class);
        RecyclerView grid = books.findViewById(R.id.recyclerView);
        // The backend offers two books; the first is expected to hold six words.
        waitFor("the books", () -> grid.getChildCount() == 2);
        assertEquals("6词", text(grid.getChildAt(0).findViewById(R.id.tvNumber)));
        tap(grid.getChildAt(0));

        CurrentWordPlanSettingActivity plan = next(CurrentWordPlanSettingActivity.class);
        assertEquals("小学核心词", text(plan.findViewById(R.id.tvName)));
        assertEquals("每天背10个单词", text(plan.findViewById(R.id.tvNumberDay)));
        // Picking 15 on the wheel updates the summary line at once, before anything is confirmed.
        tap(findText(plan.findViewById(R.id.wheelView), "15个"));
        assertEquals("每天背15个单词", text(plan.findViewById(R.id.tvNumberDay)));
        tap(plan.findViewById(R.id.commonLayoutConfirm));
        // Confirming finishes the plan screen and starts home with FLAG_ACTIVITY_CLEAR_TOP;
        // getNextStartedActivity reads the intent Robolectric recorded rather than a launched
        // activity.
        waitFor("the plan saved", plan::isFinishing);
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WordStudyHomeActivityV3.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The book list under the plan screen is finished as well, so back from home does not
        // return to it.
        assertTrue(books.isFinishing());
        // Home shows the chosen book with the new daily count of 15.
        waitForPlan(home, "小学核心词", "每天背15个单词");

        tap(home.findViewById(R.id.ivMore));
        WordBookSettingsActivity settings = next(WordBookSettingsActivity.class);
        TabLayout tabs = settings.findViewById(R.id.tabLayout);
        // Two categories are expected; the second is 初中.
        waitFor("the categories", () -> tabs.getTabCount() == 2);
        assertEquals("初中", tabs.getTabAt(1).getText().toString());
        tap(tabs.getTabAt(1).view);
        // The fragment is looked up again on every poll, because the junior page may not exist, be
        // resumed or be shown yet when the tab is tapped.
        waitFor("the junior books", () -> shownPage(settings, SelectBooksFragment.class, 1) != null
                && ((RecyclerView) shownPage(settings, SelectBooksFragment.class, 1).requireView().findViewById(R.id.rvBooks)).getChildCount() == 1);
        RecyclerView junior = shownPage(settings, SelectBooksFragment.class, 1).requireView().findViewById(R.id.rvBooks);
        assertEquals("初中必备词", text(junior.getChildAt(0).findViewById(R.id.tvName)));
        tap(junior.getChildAt(0));
        // Choosing a book in settings finishes it; the next wait shows the book changes while the
        // daily count of 15 is kept.
        waitFor("the book chosen", settings::isFinishing);
        waitForPlan(home, "初中必备词", "每天背15个单词");

        // Marks w7 and w8 as favourites through the repository, so my-words opens with two
        // favourites and no learned words.
        Injection.INSTANCE.getDataRepository().doLikeOrCancel(true, Arrays.asList("w7", "w8"), "WORD").blockingFirst();
        tap(home.findViewById(R.id.tvMyWords));
        MyWordsActivity mine = next(MyWordsActivity.class);
        TabLayout mineTabs = mine.findViewById(R.id.tabLayout);
        waitFor("the counts", () -> mineTabs.getTabCount() == 2);
        assertEquals("已学习 0", mineTabs.getTabAt(0).getText().toString());
        assertEquals("已收藏 2", mineTabs.getTabAt(1).getText().toString());
        tap(mineTabs.getTabAt(1).view);
        // Waits on the visible favourites page until both rows are bound.
        waitFor("the favourites", () -> shownPage(mine, LearnedOrFavWordsFragment.class, 1) != null
                && ((RecyclerView) shownPage(mine, LearnedOrFavWordsFragment.class, 1).requireView().findViewById(R.id.recyclerView)).getChildCount() == 2);
        View favourites = shownPage(mine, LearnedOrFavWordsFragment.class, 1).requireView();
        RecyclerView words = favourites.findViewById(R.id.recyclerView);
        assertEquals("单词数：2", text(favourites.findViewById(R.id.tvNumber)));
        assertEquals("teacher", text(words.getChildAt(0).findViewById(R.id.tvWord)));
        // Edit mode shows a checkbox per row; the first row, teacher, is ticked and then deleted.
        tap(favourites.findViewById(R.id.tvEdit));
        tap(words.getChildAt(0).findViewById(R.id.checkBox));
        tap(favourites.findViewById(R.id.tvDelete));
        // Both the count text and the row count must drop before the check goes on.
        waitFor("one favourite left", () -> "单词数：1".equals(text(favourites.findViewById(R.id.tvNumber))) && words.getChildCount() == 1);
        assertEquals("school", text(words.getChildAt(0).findViewById(R.id.tvWord)));
        // The backend's statistic agrees with the screen: one favourite left.
        assertEquals(1, Injection.INSTANCE.getDataRepository().getMyWordsStatistic().blockingFirst().getLikeWordCount());
    }

    /**
     * A tick does not outlive a pull to refresh: a word kept meanwhile comes first, and delete
     * then removes no word the user did not tick.
     */
    @Test
    public void refreshDropsTicksSoDeleteRemovesNoOtherWord() throws Exception {
        server = signIn("13800000002");
        // Favourites are seeded before any screen opens, so the list loads with two rows.
        Injection.INSTANCE.getDataRepository().doLikeOrCancel(true, Arrays.asList("w7", "w8"), "WORD").blockingFirst();
        WordStudyHomeActivityV3 home = openRoute("/study/recite-words", null, WordStudyHomeActivityV3.class);
        waitFor("no plan yet", () -> findText(home.findViewById(R.id.layoutPlanCard), "还没有单词计划") != null);
        tap(home.findViewById(R.id.tvMyWords));
        MyWordsActivity mine = next(MyWordsActivity.class);
        TabLayout mineTabs = mine.findViewById(R.id.tabLayout);
        waitFor("the counts", () -> mineTabs.getTabCount() == 2);
        tap(mineTabs.getTabAt(1).view);
        waitFor("the favourites", () -> shownPage(mine, LearnedOrFavWordsFragment.class, 1) != null
                && ((RecyclerView) shownPage(mine, LearnedOrFavWordsFragment.class, 1).requireView().findViewById(R.id.recyclerView)).getChildCount() == 2);
        View favourites = shownPage(mine, LearnedOrFavWordsFragment.class, 1).requireView();
        RecyclerView words = favourites.findViewById(R.id.recyclerView);
        tap(favourites.findViewById(R.id.tvEdit));
        // Ticks the first of the two rows while in edit mode.
        tap(words.getChildAt(0).findViewById(R.id.checkBox));

        // Adds w9 without going through the list, then autoRefresh reloads it; the new favourite,
        // music, is expected first, so the ticked position now holds a word the user never ticked.
        Injection.INSTANCE.getDataRepository().doLikeOrCancel(true, Arrays.asList("w9"), "WORD").blockingFirst();
        ((RefreshLayout) favourites.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        waitFor("the refreshed favourites", () -> words.getChildCount() == 3
                && "music".equals(text(words.getChildAt(0).findViewById(R.id.tvWord))));
        tap(favourites.findViewById(R.id.tvDelete));
        // Gives any delete request a second to reach the backend before counting.
        idle(1000);
        // Still three favourites and music still first, so delete removed nothing: the refresh
        // dropped the tick instead of moving it to the row now at that position.
        assertEquals(3, Injection.INSTANCE.getDataRepository().getMyWordsStatistic().blockingFirst().getLikeWordCount());
        assertEquals("music", text(words.getChildAt(0).findViewById(R.id.tvWord)));
    }
}
