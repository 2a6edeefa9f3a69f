/*
 * Exercises the news feature reached from the messages tab, with a local backend started once for
 * the class. openNewsList signs in, opens the news list and waits for its four articles. The first
 * test reads the fourth article, shows its translation, taps words to open the word dialog for a
 * known and an unknown word, and shares the article as a poster. The second test checks an
 * article's author line and that a reward paid from the wallet raises the reward count. tapWord
 * turns a word into screen coordinates from the TextView's real text layout, and wordDialogMessage
 * polls the dialog until its lookup finishes.
 */
package com.bralatec.module_study.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.flo_app.AppDriver;
import com.bralatec.module_main.ui.MainActivity;
import com.bralatec.module_study.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.backend.BackendServer;

/** From the messages tab's news entry, an article is read, its words tapped and the article shared as a poster. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured for real, so a tap finds its word
public class NewsTest {

    /**
     * Shared by both tests; started before the first and stopped after the last.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppDriver.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    /** Tom's news list, opened from the messages tab's news shortcut. */
    private static RecyclerView openNewsList() throws Exception {
        // Each test signs in again and opens a fresh main screen, so neither depends on the
        // screens the other left behind.
        MainActivity main = AppDriver.signedInMain(server, "13800000002");
        // Tab 2 hosts the messages screen, whose news shortcut comes from the IM module's
        // resources.
        AppDriver.openTab(main, 2);
        AppDriver.tap(main.findViewById(com.bralatec.module_im.R.id.ivNews));
        NewsListActivity list = AppDriver.launch(AppDriver.awaitStartedActivity());
        RecyclerView news = list.findViewById(R.id.rvNews);
        // The article list loads asynchronously; four rows are expected before any row is read.
        AppDriver.idleUntil("the articles", () -> news.getAdapter().getItemCount() == 4);
        return news;
    }

    @Test
    public void readAnArticleTapItsWordsAndShareItAsAPoster() throws Exception {
        RecyclerView news = openNewsList();
        assertEquals("Reading menus abroad", text(AppDriver.item(news, 0), R.id.tvNewsTitle));
        // Scrolling first lets row 3 be bound, so item can return its view for the tap.
        news.scrollToPosition(3);
        AppDriver.tap(AppDriver.item(news, 3));
        NewsDetailsActivity article = AppDriver.launch(AppDriver.awaitStartedActivity());

        RecyclerView rows = article.findViewById(R.id.rvNewsDetails);
        AppDriver.idleUntil("the article", () -> rows.getAdapter().getItemCount() == 5);
        assertEquals("Ten phrases for ordering coffee", text(AppDriver.item(rows, 0), R.id.tvTitle));
        // The key-word count sits outside the list, so it is looked up from the window's decor
        // view.
        AppDriver.idleUntil("the key words", () -> "重点单词（3）".equals(text(article.getWindow().getDecorView(), R.id.tvWordsNum)));
        View paragraph = AppDriver.item(rows, 1);
        TextView english = paragraph.findViewById(R.id.tvNewsContentEn);
        // The Chinese text is hidden until the translate toggle is tapped.
        assertEquals(View.GONE, paragraph.findViewById(R.id.tvNewsContentCn).getVisibility());
        AppDriver.tap(article.findViewById(R.id.llTranslate));
        // Row 1 is fetched again instead of reusing paragraph, since the toggle can rebind the
        // list's rows.
        assertEquals(View.VISIBLE, AppDriver.item(rows, 1).findViewById(R.id.tvNewsContentCn).getVisibility());

        tapWord(AppDriver.item(rows, 1).findViewById(R.id.tvNewsContentEn), "water");
        assertEquals("美 /ˈwɔːtər/\nn 水", wordDialogMessage(article));
        ((DialogFragment) article.getSupportFragmentManager().findFragmentByTag("WordDialog")).dismiss();
        // Idling lets the dismiss transaction finish, so the next lookup by "WordDialog" cannot
        // find the old dialog.
        AppDriver.idle();
        // a word the dictionary lacks is said so
        tapWord(AppDriver.item(rows, 1).findViewById(R.id.tvNewsContentEn), "latte");
        // "latte" must be a word missing from the dictionary, so the dialog shows the not-found
        // message with the word quoted.
        assertEquals("词典里没有找到“latte”", wordDialogMessage(article));
        ((DialogFragment) article.getSupportFragmentManager().findFragmentByTag("WordDialog")).dismiss();
        AppDriver.idle();

        // The share action is the right image in the article's top bar.
        View share = article.getBinding().widgetTopBar.getRightImageView();
        AppDriver.tap(share);
        Intent posterIntent = AppDriver.awaitStartedActivity();
        NewsShareActivity poster = AppDriver.launch(posterIntent);
        assertEquals("3", ((TextView) poster.findViewById(R.id.tvWordsNum)).getText().toString());
        // The poster lists 4 rows, one fewer than the article's 5.
        assertEquals(4, ((RecyclerView) poster.findViewById(R.id.rvNewsDetails)).getAdapter().getItemCount());
        // Storage permissions are granted before the share tap, so the tap goes on to the share
        // sheet without asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.tap(poster.findViewById(R.id.btnShare));
        AppDriver.idleUntil("the share sheet", () -> poster.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment") != null);
    }

    /** On an article: the header names its author; a reward paid from the wallet counts one more rewarding user. */
    @Test
    public void articleShowsItsAuthorAndCountsAPaidReward() throws Exception {
        RecyclerView news = openNewsList();
        AppDriver.tap(AppDriver.item(news, 1));
        NewsDetailsActivity article = AppDriver.launch(AppDriver.awaitStartedActivity());
        RecyclerView rows = article.findViewById(R.id.rvNewsDetails);
        AppDriver.idleUntil("the article", () -> rows.getAdapter().getItemCount() > 2);
        // Row 0 is the header that names the article's author.
        assertEquals("发布：Anna", text(AppDriver.item(rows, 0), R.id.tvName));

        // Gives user "10002" 6 coins on the backend, enough for the 6-coin reward picked below.
        AppDriver.putCoins(server, "10002", "6");
        // The reward controls sit in the list's last row, whose index is taken once the article
        // has loaded.
        int tail = rows.getAdapter().getItemCount() - 1;
        assertEquals("0人打赏", text(AppDriver.item(rows, tail), R.id.tvRewardNum));
        AppDriver.tap(AppDriver.item(rows, tail).findViewById(R.id.btnReward));
        // Waits until a view showing the 6-coin amount exists, which means the reward picker has
        // its coin options.
        AppDriver.idleUntil("the reward coins", () -> AppDriver.findText(article, "¥6") != null);
        DialogFragment pick = (DialogFragment) article.getSupportFragmentManager().findFragmentByTag("VlogRewardPickDialog");
        AppDriver.tap(pick.requireView().findViewById(com.bralatec.lib_common.R.id.tvRewardSubmit));
        // The count in the same last row must go from 0 to 1 once the reward is paid.
        AppDriver.idleUntil("the reward counted", () -> "1人打赏".equals(text(AppDriver.item(rows, tail), R.id.tvRewardNum)));
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A tap in the middle of the word's first use in the text. */
    private static void tapWord(TextView view, String word) {
        // getLayout is null until the view has been laid out, so the view must be shown with a
        // width before it is used.
        assertTrue(view.isShown() && view.getWidth() > 0);
        Layout layout = view.getLayout();
        // The offset is the word's first index plus half its length. For example, "water" in "a
        // glass of water" starts at 11, giving 11 + 5 / 2 = 13, the "t". A word missing from the
        // text makes indexOf return -1, so the word must be present.
        int offset = view.getText().toString().indexOf(word) + word.length() / 2;
        int line = layout.getLineForOffset(offset);
        // The layout's x is measured inside the text area, so the left padding is added to give
        // view coordinates.
        float x = layout.getPrimaryHorizontal(offset) + view.getTotalPaddingLeft();
        // y is the middle of the line that holds the offset, shifted by the top padding.
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.getTotalPaddingTop();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart and sharing one down time, make up a
        // tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling lets the tap's handler run, so the word dialog can be shown.
        AppDriver.idle();
    }

    private static String wordDialogMessage(NewsDetailsActivity article) {
        // A one-element array holds the message because the lambda can only capture effectively
        // final locals.
        String[] message = new String[1];
        AppDriver.idleUntil("the word's meaning", () -> {
            DialogFragment dialog = (DialogFragment) article.getSupportFragmentManager().findFragmentByTag("WordDialog");
            // The fragment, its dialog and the message view may not exist yet, so each missing
            // step yields null and the poll goes on.
            TextView view = dialog == null || dialog.getDialog() == null ? null : dialog.getDialog().findViewById(android.R.id.message);
            message[0] = view == null ? null : view.getText().toString();
            // Stops only once the text differs from the placeholder shown while the word is being
            // looked up.
            return message[0] != null && !message[0].equals("查询中…");
        });
        return message[0];
    }
}
