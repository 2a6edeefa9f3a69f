/*
 * Signs in, opens the word home by route, and searches for words. It checks the empty result for
 * an unknown word, the two matches for "app", and the first match's detail page, where the word is
 * favourited and the repository's liked-word count is checked. It then checks that clearing the
 * search box shows the looked-up word as history, and that the clear button empties the history.
 * The backend is created per test by signIn and stopped in tearDown.
 */
package com.bralatec.module_study.activity.word;

import static com.bralatec.module_study.WordsTestSupport.findText;
import static com.bralatec.module_study.WordsTestSupport.next;
import static com.bralatec.module_study.WordsTestSupport.openRoute;
import static com.bralatec.module_study.WordsTestSupport.signIn;
import static com.bralatec.module_study.WordsTestSupport.tap;
import static com.bralatec.module_study.WordsTestSupport.text;
import static com.bralatec.module_study.WordsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.module_study.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendServer;

/**
 * Looking a word up from the word home: no match for a made-up word, the word found by
 * its start, its detail page (meaning, example, favourite), and the search kept in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchWordTest {

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchWordToDetailAndHistory() throws Exception {
        server = signIn("13800000001");
        WordStudyHomeActivityV3 home = openRoute("/study/recite-words", null, WordStudyHomeActivityV3.class);
        // The word home counts as loaded when the plan card shows its no-plan text.
        waitFor("the word home", () -> findText(home.findViewById(R.id.layoutPlanCard), "还没有单词计划") != null);
        tap(home.findViewById(R.id.tvSearchWord));
        SearchWordActivity search = next(SearchWordActivity.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        EditText box = search.findViewById(R.id.etSearch);
        // The clear-history button is hidden while there is no history.
        assertEquals(View.GONE, search.findViewById(R.id.studyTvClear).getVisibility());

        // Setting the text alone triggers the search. An unmatched word hides the list instead of
        // showing it empty.
        box.setText("xyz");
        waitFor("no word found", () -> list.getVisibility() == View.GONE);
        box.setText("app");
        // Both apple and happy are listed, in that order, though "app" sits inside happy rather
        // than at its start.
        waitFor("apple and happy found", () -> list.isShown() && list.getChildCount() == 2);
        assertEquals("apple", text(list.getChildAt(0).findViewById(R.id.tvWord)));
        assertEquals("happy", text(list.getChildAt(1).findViewById(R.id.tvWord)));
        tap(list.getChildAt(0));

        StudyWordDetailActivityV2 detail = next(StudyWordDetailActivityV2.class);
        waitFor("the detail", () -> detail.findViewById(R.id.tvWord) != null && "apple".equals(text(detail.findViewById(R.id.tvWord))));
        assertEquals("n. 苹果", text(detail.findViewById(R.id.tvMeaning)));
        assertTrue(text(detail.findViewById(R.id.tvSentences)).startsWith("I eat an apple every day."));
        assertEquals("美 /ˈæpl/", text(detail.findViewById(R.id.tvWordPhoneticUs)));
        tap(detail.findViewById(R.id.tvLike));
        waitFor("kept as a favourite", () -> "已收藏".equals(text(detail.findViewById(R.id.tvLike))));
        // The favourite is checked against the repository's statistics, not only the button text.
        assertEquals(1, Injection.INSTANCE.getDataRepository().getMyWordsStatistic().blockingFirst().getLikeWordCount());
        tap(detail.findViewById(R.id.tvClose));
        assertTrue(detail.isFinishing());

        // a word with no match, then the box cleared: the words looked up before show again
        box.setText("xyz");
        waitFor("no word found", () -> list.getVisibility() == View.GONE);
        // Clearing the box with ivDel brings back the history, which holds only apple, the one
        // word opened.
        tap(search.findViewById(R.id.ivDel));
        waitFor("the history", () -> list.isShown() && list.getChildCount() == 1);
        assertEquals("apple", text(list.getChildAt(0).findViewById(R.id.tvWord)));
        tap(search.findViewById(R.id.studyTvClear));
        assertEquals(0, list.getAdapter().getItemCount());
        // Once the history is cleared, the list is empty and the clear button hides again.
        assertEquals(View.GONE, search.findViewById(R.id.studyTvClear).getVisibility());
    }
}
