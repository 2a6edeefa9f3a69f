/*
 * Signs in a beginner and opens the customization page by route. The beginner picks a category and
 * a target, then chooses a level on the self-evaluation tab. The flow continues through the report
 * to the promotion poster, whose countdown opens the first course. hasStudyTarget polls the user
 * profile from the data repository until the chosen target is saved as the user's first study
 * target label. The backend is created per test by signIn and stopped in tearDown.
 */
package com.bralatec.module_study.activity.test;

import static com.bralatec.module_study.WordsTestSupport.findText;
import static com.bralatec.module_study.WordsTestSupport.idle;
import static com.bralatec.module_study.WordsTestSupport.next;
import static com.bralatec.module_study.WordsTestSupport.openRoute;
import static com.bralatec.module_study.WordsTestSupport.signIn;
import static com.bralatec.module_study.WordsTestSupport.tap;
import static com.bralatec.module_study.WordsTestSupport.text;
import static com.bralatec.module_study.WordsTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralatec.lib_base.base.Injection;
import com.bralatec.lib_base.bean.user.UserProfileWrapperEntity;
import com.bralatec.module_study.R;
import com.bralatec.module_study.fragment.SelfEvaluationHintFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.backend.BackendServer;

/**
 * A beginner picks a study target and rates their own English level; the report makes
 * them the user's, and the teacher's plan for the target is shown, then its first course.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyCustomizationTest {

    private BackendServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private static boolean hasStudyTarget(String name) {
        // Each call fetches the profile and blocks until it arrives. It returns false when the
        // label list is null or empty, and true only when the first label's name equals the given
        // name.
        UserProfileWrapperEntity profile = Injection.INSTANCE.getDataRepository().getUserProfile(null, true, null).blockingFirst();
        return profile.userEntity.getStudyTargetLabels() != null && !profile.userEntity.getStudyTargetLabels().isEmpty()
                && name.equals(profile.userEntity.getStudyTargetLabels().get(0).name);
    }

    @Test
    public void selfEvaluationToTeacherPlan() throws Exception {
        server = signIn("13800000001");
        StudyCustomizationActivity customization = openRoute("/study/beginner-level", null, StudyCustomizationActivity.class);
        RecyclerView targets = customization.findViewById(R.id.rvTarget);
        waitFor("the study targets", () -> targets.getChildCount() == 2);
        tap(findText(customization.findViewById(R.id.labelsCategory), "学业职场"));
        // Choosing the category reloads the target list. The short idle lets the rows rebind
        // before the second row's name is read.
        idle(100);
        assertEquals("职场英语", text(targets.getChildAt(1).findViewById(R.id.tvName)));
        tap(targets.getChildAt(1));

        TabLayout tabs = customization.findViewById(R.id.tabLayout);
        // The level list exists only once the second tab is shown, so the wait allows for it being
        // null. Four levels are expected, and the fourth is tapped.
        tap(tabs.getTabAt(1).view);
        waitFor("the levels", () -> customization.findViewById(R.id.rvLevel) != null
                && ((RecyclerView) customization.findViewById(R.id.rvLevel)).getChildCount() == 4);
        tap(((RecyclerView) customization.findViewById(R.id.rvLevel)).getChildAt(3));
        SelfEvaluationHintFragment evaluation = null;
        // The loop keeps the last SelfEvaluationHintFragment found. If none exists, the next line
        // fails on null.
        for (androidx.fragment.app.Fragment f : customization.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelfEvaluationHintFragment) {
                evaluation = (SelfEvaluationHintFragment) f;
            }
        }
        assertEquals("高级水平", text(evaluation.getBinding().tvLevel));
        tap(customization.findViewById(R.id.btnOk));

        EnglishTestReportActivity report = next(EnglishTestReportActivity.class);
        assertEquals("高级", text(report.findViewById(R.id.tvLevelName)));
        // A self-evaluated report shows this label in place of a score.
        assertEquals("自评水平", text(report.findViewById(R.id.tvScore)));
        waitFor("the target saved", () -> hasStudyTarget("职场英语"));
        tap(report.findViewById(R.id.tvShowPlan));

        PromotionActivity promotion = next(PromotionActivity.class);
        View content = promotion.findViewById(R.id.clContent);
        waitFor("the poster", content::isShown);
        assertEquals("职场英语", text(promotion.findViewById(R.id.tvTargetName)));
        assertEquals("- 老师为你定制的学习方案 -", text(promotion.findViewById(R.id.tvMsg)));
        waitFor("the countdown", () -> text(promotion.findViewById(R.id.tvCountDown)).endsWith("S后进入查看"));
        // The 4000 ms idle lets the countdown run out, after which the promotion screen finishes.
        idle(4000);
        waitFor("the course opened", promotion::isFinishing);
    }
}
