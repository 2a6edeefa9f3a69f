/*
 * Signs in, opens the beginner customization page by route, picks its second study target, and
 * starts the level test. It then answers five questions: two by picking a meaning and three by
 * reading into a simulated microphone. The test ends on the report's level and score. page finds
 * the fragment showing a given question, awaitPage waits for it, and pick and read answer it. The
 * backend is created per test by signIn, and tearDown stops it and clears the audio source.
 */
package com.bralatec.module_study.activity.test;

import static com.bralatec.module_study.WordsTestSupport.findText;
import static com.bralatec.module_study.WordsTestSupport.idle;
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
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.module_study.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import standin.backend.BackendServer;

/**
 * The English level test, started from the beginner's customization page, through its
 * five questions (two meanings to pick, two words to read, a sentence to say) to the report.
 */
@RunWith(RobolectricTestRunner.class)
public class EnglishLevelTestTest {

    private BackendServer server;

    @After
    public void tearDown() {
        // Clears the simulated microphone input, so a later test does not hear this test's
        // recording.
        ShadowAudioRecord.clearSource();
        server.stop();
    }

    /** The question page the test shows now. */
    private static View page(EnglishLevelTestActivity test, int index) {
        // Only a resumed fragment whose "_key_index_" argument equals the index, and which has a
        // view, counts. It returns null while none matches. requireArguments throws for a fragment
        // without arguments, so every fragment here is expected to carry them.
        for (Fragment f : test.getSupportFragmentManager().getFragments()) {
            if (f.isResumed() && f.requireArguments().getInt("_key_index_") == index && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private static View awaitPage(EnglishLevelTestActivity test, int index) {
        // The label is one-based, so index 0 is "question 1". The extra 100 ms idle lets the page
        // finish settling before it is used.
        waitFor("question " + (index + 1), () -> page(test, index) != null && page(test, index).isShown());
        idle(100);
        return page(test, index);
    }

    private static void pick(View page, String meaning) {
        TextView answer = null;
        // Each candidate's text loses its first two characters before it is compared with the
        // meaning. If more than one candidate matches, the last wins. A text shorter than two
        // characters makes substring throw.
        for (int id : new int[]{R.id.tvTestAnswerCanA, R.id.tvTestAnswerCanB, R.id.tvTestAnswerCanC, R.id.tvTestAnswerCanD}) {
            TextView view = page.findViewById(id);
            if (text(view).substring(2).equals(meaning)) {
                answer = view;
            }
        }
        assertNotNull("no candidate " + meaning, answer);
        tap(answer);
        tap(page.findViewById(R.id.tvActionViewNext));
        // After Next, the page shows its right-or-wrong status before the next question is
        // awaited.
        waitFor("the answer checked", page.findViewById(R.id.tvTestResultStatus)::isShown);
    }

    /** Reads into the microphone; the score shows and the question may be left. */
    private static void read(View page, double seconds, int amplitude, String score) {
        // The microphone input must be set before the record button is tapped. The score must show
        // and Next must become enabled before the question can be left.
        microphoneHears(seconds, amplitude);
        tap(page.findViewById(R.id.layoutActionRecordVoice));
        waitFor("the score " + score, () -> score.equals(text(page.findViewById(R.id.tvReadingTestScoreOrScoring))));
        waitFor("the way on", () -> page.findViewById(R.id.tvActionViewNext).isEnabled());
        tap(page.findViewById(R.id.tvActionViewNext));
    }

    @Test
    public void levelTestToReport() throws Exception {
        server = signIn("13800000002");
        // Recording and phone-state permissions are granted up front, so no permission prompt
        // interrupts the reading questions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        StudyCustomizationActivity customization = openRoute("/study/beginner-level", null, StudyCustomizationActivity.class);
        RecyclerView targets = customization.findViewById(R.id.rvTarget);
        waitFor("the study targets", () -> targets.getChildCount() == 2);
        tap(targets.getChildAt(1));
        TextView start = findText(customization.getWindow().getDecorView(), "开始等级测评");
        assertNotNull(start);
        tap(customization.findViewById(R.id.ivTest));
        EnglishLevelTestActivity test = next(EnglishLevelTestActivity.class);
        // Starting the test finishes the customization page.
        assertTrue(customization.isFinishing());

        View first = awaitPage(test, 0);
        assertEquals("apple", text(first.findViewById(R.id.tvTestWord)));
        assertEquals("1/5", text(test.findViewById(R.id.tvTestProgress)));
        pick(first, "苹果");
        assertEquals("回答正确", text(first.findViewById(R.id.tvTestResultStatus)));

        View second = awaitPage(test, 1);
        assertEquals("book", text(second.findViewById(R.id.tvTestWord)));
        pick(second, "水");
        assertEquals("回答错误", text(second.findViewById(R.id.tvTestResultStatus)));

        View third = awaitPage(test, 2);
        assertEquals("water", text(third.findViewById(R.id.tvTestWord)));
        read(third, 0.6, 8000, "100分");

        View fourth = awaitPage(test, 3);
        // Zero seconds at zero amplitude means nothing is heard, which scores 0.
        read(fourth, 0, 0, "0分");

        View fifth = awaitPage(test, 4);
        assertEquals("汤姆是我最好的朋友。", text(fifth.findViewById(R.id.tvTestChineseSentence)));
        assertEquals("提交测试", text(fifth.findViewById(R.id.tvActionViewNext)));
        read(fifth, 1.5, 8000, "100分");

        EnglishTestReportActivity report = next(EnglishTestReportActivity.class);
        waitFor("the report", () -> "中级".equals(text(report.findViewById(R.id.tvLevelName))));
        // Questions 1, 3 and 5 are right, while 2 was answered wrongly and 4 scored 0. That gives
        // 3 of 5, and 3/5 of 100 is 60.
        assertEquals("得分 60（答对3/5题）", text(report.findViewById(R.id.tvScore)));
    }
}
