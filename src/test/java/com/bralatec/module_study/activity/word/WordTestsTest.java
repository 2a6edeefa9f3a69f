/*
 * Takes the word tests against the local backend as account 13800000003, whose plan is already on
 * the 小学核心词 book. The first test follows the order the results screen offers: it answers the first
 * question of each test, backs out on the second, checks the right count, then taps on to the next
 * test. The other two tests check a reading into a silent microphone and the report-a-mistake
 * screen. The helpers share one pattern: tap, take the started activity with next, then poll view
 * text with waitFor. tearDown clears the microphone source that microphoneHears installs and stops
 * the backend.
 */
package com.bralatec.module_study.activity.word;

import static com.bralatec.module_study.WordsTestSupport.findText;
import static com.bralatec.module_study.WordsTestSupport.microphoneHears;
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

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.module_study.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import standin.backend.BackendServer;

/**
 * Today's five word tests taken in turn from the word home, each ending on its result,
 * which leads on to the next test. Anna studies the primary school book (apple, book, water,
 * happy, friend first).
 */
@RunWith(RobolectricTestRunner.class)
public class WordTestsTest {

    /**
     * Assigned by signIn in each test and stopped in tearDown.
     */
    private BackendServer server;

    @After
    public void tearDown() {
        // Clears the shadow recorder's source so a later test does not read this test's sound.
        ShadowAudioRecord.clearSource();
        server.stop();
    }

    /** Picks the candidate reading the given text, then goes on to the next question. */
    private static void pickAndGoOn(Activity test, String candidate) {
        TextView answer = null;
        // Checks all four candidates and keeps the last one whose text matches, so a duplicate
        // answer text resolves to the later view.
        for (int id : new int[]{R.id.tvTestAnswerCanA, R.id.tvTestAnswerCanB, R.id.tvTestAnswerCanC, R.id.tvTestAnswerCanD}) {
            TextView view = test.findViewById(id);
            // Drops the first two characters of each candidate's text before comparing, so each
            // candidate text must be at least two characters long or substring throws.
            if (text(view).substring(2).equals(candidate)) {
                answer = view;
            }
        }
        // Fails with the wanted text in the message when no candidate matched.
        assertNotNull("no candidate " + candidate, answer);
        tap(answer);
        // After the choice, next moves the test on to its second question.
        tap(test.findViewById(R.id.tvActionViewNext));
    }

    /** Leaves the test once the second question shows; the test's result opens. */
    private static WordTestResultsActivity leaveOnSecondQuestion(Activity test, int wordView, String secondWord) {
        // The second question's word or sentence appearing shows that the first answer was taken.
        waitFor("the second question", () -> {
            View view = test.findViewById(wordView);
            return text(view).contains(secondWord);
        });
        // Backing out mid-test ends it and opens its results screen, which next returns.
        test.onBackPressed();
        return next(WordTestResultsActivity.class);
    }

    private static <T extends Activity> T nextTest(WordTestResultsActivity results, String expectedName, Class<T> type) {
        // The results screen names the next test in the fixed order; tapping it starts that test.
        assertEquals("下一项：" + expectedName, text(results.findViewById(R.id.tvNextTest)));
        tap(results.findViewById(R.id.tvNextTest));
        return next(type);
    }

    private static void waitForResult(WordTestResultsActivity results, String rightCount) {
        // The right count reads as right/total, for example 1/5 after one right answer out of five
        // questions.
        waitFor("the result " + rightCount, () -> rightCount.equals(text(results.findViewById(R.id.tvRightCount))));
    }

    @Test
    public void fiveTestsInTurnWithResults() throws Exception {
        server = signIn("13800000003");
        // Grants RECORD_AUDIO up front so the reading test can record without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        WordStudyHomeActivityV3 home = openRoute("/study/recite-words", null, WordStudyHomeActivityV3.class);
        waitFor("the plan", () -> findText(home.findViewById(R.id.layoutPlanCard), "小学核心词") != null);

        // 听音选意: apple means 苹果
        tap(home.findViewById(R.id.tvTestListening));
        StudyWordListeningAndMeaningPickerTestActivity listening = next(StudyWordListeningAndMeaningPickerTestActivity.class);
        waitFor("the first word", () -> "apple".equals(text(listening.findViewById(R.id.tvTestWord))));
        // The top bar counts progress over five questions and shows 1 on the first.
        assertEquals("完成1/5", text(listening.getBinding().widgetTopBar.getRightTextView()));
        pickAndGoOn(listening, "苹果");
        WordTestResultsActivity results = leaveOnSecondQuestion(listening, R.id.tvTestWord, "book");
        // 苹果 was the right meaning for apple, so one of five is right.
        waitForResult(results, "1/5");
        assertEquals("听音选意", text(results.findViewById(R.id.tvTestName)));

        // 读音练习: apple read aloud for as long as it takes scores full marks
        StudyWordReadingTestActivity reading = nextTest(results, "读音练习", StudyWordReadingTestActivity.class);
        waitFor("the word to read", () -> "apple".equals(text(reading.findViewById(R.id.tvTestWord))));
        // Sets what the recorder hears before recording starts; across these tests, 0.6 scores
        // 100, 0.3 scores 50 and 0 scores 0.
        microphoneHears(0.6, 8000);
        tap(reading.findViewById(R.id.layoutActionRecordVoice));
        waitFor("the score", () -> "100分".equals(text(reading.findViewById(R.id.tvReadingTestScoreOrScoring))));
        assertEquals(View.GONE, reading.findViewById(R.id.tvReadingTestScoreAlert).getVisibility());
        View goOn = reading.findViewById(R.id.layoutActionNextTestItem);
        // The way on appears only after scoring, so the test waits for it to be shown.
        waitFor("the way on", goOn::isShown);
        tap(goOn);
        results = leaveOnSecondQuestion(reading, R.id.tvTestWord, "book");
        waitForResult(results, "1/5");

        // 选词填空: "book" does not fill "I eat an ___ every day."
        StudyWordPickerTestActivity picker = nextTest(results, "选词填空", StudyWordPickerTestActivity.class);
        // The blank is made of full-width underscores.
        waitFor("the sentence", () -> text(picker.findViewById(R.id.tvSentenceEn)).startsWith("I eat an ＿＿＿"));
        pickAndGoOn(picker, "book");
        results = leaveOnSecondQuestion(picker, R.id.tvSentenceEn, "reading a");
        // book was the wrong word for the blank, so none of five is right and apple heads the
        // wrong words.
        waitForResult(results, "0/5");
        assertTrue(text(results.findViewById(R.id.tvWrongWords)).startsWith("apple"));

        // 例句选意
        StudySentencePickerTestActivity sentence = nextTest(results, "例句选意", StudySentencePickerTestActivity.class);
        waitFor("the sentence", () -> text(sentence.findViewById(R.id.tvSentenceEn)).startsWith("I eat an apple"));
        pickAndGoOn(sentence, "我每天吃一个苹果。");
        results = leaveOnSecondQuestion(sentence, R.id.tvSentenceEn, "reading a book");
        waitForResult(results, "1/5");

        // 拼写测试: an empty blank is refused, the keyword typed in any case is right
        StudyWordWritingTestActivity writing = nextTest(results, "拼写测试", StudyWordWritingTestActivity.class);
        waitFor("the blank", () -> writing.findViewById(R.id.etWordStubInput).isShown());
        // Submitting an empty blank is refused with a toast, and no answer is checked.
        tap(writing.findViewById(R.id.tvActionSubmit));
        assertEquals("输入为空", ShadowToast.getTextOfLatestToast());
        ((TextView) writing.findViewById(R.id.etWordStubInput)).setText("Apple");
        tap(writing.findViewById(R.id.tvActionSubmit));
        waitFor("the answer checked", () -> writing.findViewById(R.id.tvActionViewNext).isShown());
        // Checking the answer reveals the answer section along with the way on.
        assertEquals(View.VISIBLE, writing.findViewById(R.id.layoutWordAnswerSection).getVisibility());
        tap(writing.findViewById(R.id.tvActionViewNext));
        results = leaveOnSecondQuestion(writing, R.id.tvTestWord, "book");
        waitForResult(results, "1/5");
        // After the fifth test the results screen offers to finish today's tests, and tapping it
        // closes the screen.
        assertEquals("完成今日测试", text(results.findViewById(R.id.tvNextTest)));
        tap(results.findViewById(R.id.tvNextTest));
        assertTrue(results.isFinishing());
    }

    /**
     * Reading into a silent microphone scores nothing: the alert asks to read again and the word
     * counts as wrong; a second recording after 重录 shows its score, but only the first is sent.
     */
    @Test
    public void silentReadingCountsWrong() throws Exception {
        server = signIn("13800000003");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        WordStudyHomeActivityV3 home = openRoute("/study/recite-words", null, WordStudyHomeActivityV3.class);
        waitFor("the plan", () -> findText(home.findViewById(R.id.layoutPlanCard), "小学核心词") != null);
        // Opens the reading test directly from home rather than through the results chain.
        tap(home.findViewById(R.id.tvTestReading));
        StudyWordReadingTestActivity reading = next(StudyWordReadingTestActivity.class);
        waitFor("the word to read", () -> "apple".equals(text(reading.findViewById(R.id.tvTestWord))));
        // A silent source: the recording scores 0 and the alert asking to read again is shown.
        microphoneHears(0, 0);
        tap(reading.findViewById(R.id.layoutActionRecordVoice));
        waitFor("the score", () -> "0分".equals(text(reading.findViewById(R.id.tvReadingTestScoreOrScoring))));
        assertEquals(View.VISIBLE, reading.findViewById(R.id.tvReadingTestScoreAlert).getVisibility());
        // The current item's exam id is used to read that test's statistics from the backend; a
        // wrong count of 1 shows the zero score was sent.
        String examId = reading.getCurrentWordTestItem().getExamId();
        waitFor("the score sent", () -> Injection.INSTANCE.getDataRepository()
                .getSingleWordTestStatics(examId, null, null, null).blockingFirst().getWrongCount() == 1);

        // Cancelling the recording allows a second recording of the same word.
        tap(reading.findViewById(R.id.layoutActionRecordCancel));
        microphoneHears(0.3, 8000);
        tap(reading.findViewById(R.id.layoutActionRecordVoice));
        // The second score is shown, yet the results below still report 0/5 with apple wrong, so
        // only the first score was sent.
        waitFor("the second score", () -> "50分".equals(text(reading.findViewById(R.id.tvReadingTestScoreOrScoring))));
        tap(reading.findViewById(R.id.layoutActionNextTestItem));
        WordTestResultsActivity results = leaveOnSecondQuestion(reading, R.id.tvTestWord, "book");
        waitForResult(results, "0/5");
        assertTrue(text(results.findViewById(R.id.tvWrongWords)).startsWith("apple"));
    }

    /** An answered question can be reported: a kind of mistake must be chosen before it is sent. */
    @Test
    public void reportQuestionMistake() throws Exception {
        server = signIn("13800000003");
        WordStudyHomeActivityV3 home = openRoute("/study/recite-words", null, WordStudyHomeActivityV3.class);
        waitFor("the plan", () -> findText(home.findViewById(R.id.layoutPlanCard), "小学核心词") != null);
        // Opens the picker test straight from home.
        tap(home.findViewById(R.id.tvTestPicker));
        StudyWordPickerTestActivity picker = next(StudyWordPickerTestActivity.class);
        waitFor("the sentence", () -> text(picker.findViewById(R.id.tvSentenceEn)).startsWith("I eat an"));
        // Answers with candidate A first, since a question can be reported only once it is
        // answered.
        tap(picker.findViewById(R.id.tvTestAnswerCanA));
        tap(picker.findViewById(R.id.layoutReportError));
        WordErrorReportActivity report = next(WordErrorReportActivity.class);
        // The report screen names the test and the word.
        assertEquals("选词填空：apple", text(report.findViewById(R.id.tvQuestion)));
        tap(report.findViewById(R.id.tvSubmit));
        // Submitting without a mistake type is refused with a toast and the screen stays open.
        assertEquals("请选择错误类型", ShadowToast.getTextOfLatestToast());
        // Choosing the answer-mistake type lets the report go through, and the screen finishes
        // with a thanks toast.
        tap(report.findViewById(R.id.rbAnswer));
        tap(report.findViewById(R.id.tvSubmit));
        waitFor("the report sent", report::isFinishing);
        assertEquals("感谢反馈，我们会尽快核实", ShadowToast.getTextOfLatestToast());
    }
}
