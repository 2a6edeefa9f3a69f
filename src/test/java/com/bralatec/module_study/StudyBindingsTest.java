/*
 * Checks that the study module's data-binding layouts inflate, and that the FlexboxLayout in the
 * QA center item wraps its children into rows. The first test walks every field of R.layout and
 * keeps only the layouts that the generated DataBinderMapperImpl maps back from a
 * "layout/<name>_0" tag. The second test fills the box with three chips of equal size and measures
 * it at two widths.
 */
package com.bralatec.module_study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralatec.module_study.databinding.LayoutItemStudyQaCenterBinding;
import com.google.android.flexbox.FlexboxLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class StudyBindingsTest {

    private static ViewDataBinding inflate(int layoutId) {
        // The layouts are inflated under AppTheme, so the theme attributes they use resolve.
        Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.bralatec.flo_app.R.style.AppTheme);
        return DataBindingUtil.inflate(LayoutInflater.from(themed), layoutId, null, false);
    }

    @Test
    public void everyStudyLayoutOfTheMapperInflatesToABinding() throws Exception {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int count = 0;
        for (Field f : R.layout.class.getFields()) {
            int id = f.getInt(null);
            // A layout is counted only when the mapper turns its tag back into the same id;
            // layouts without a binding, or bound elsewhere, are skipped.
            if (mapper.getLayoutId("layout/" + f.getName() + "_0") != id) {
                continue;
            }
            ViewDataBinding binding = inflate(id);
            assertNotNull(f.getName(), binding);
            // The binding class must sit in this module's package.
            assertTrue(f.getName(), binding.getClass().getPackage().getName().startsWith("com.bralatec.module_study"));
            count++;
        }
        // The floor of 80 makes the test fail if the filter above silently matched few or no
        // layouts.
        assertTrue("study layouts found: " + count, count >= 80);
    }

    @Test
    public void flexboxWrapsStageChipsIntoRows() {
        LayoutItemStudyQaCenterBinding center = (LayoutItemStudyQaCenterBinding) inflate(R.layout.layout_item_study_qa_center);
        FlexboxLayout box = center.layoutStudyStageContainer;
        // the layout's own stage tabs aside, three chips of one width
        box.removeAllViews();
        for (int i = 0; i < 3; i++) {
            TextView chip = new TextView(box.getContext());
            chip.setText("stage " + i);
            box.addView(chip);
        }
        int childWidth;
        // A very wide at-most measure puts all three chips on one row, so this height is the
        // height of one row.
        box.measure(android.view.View.MeasureSpec.makeMeasureSpec(10000, android.view.View.MeasureSpec.AT_MOST),
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
        childWidth = box.getChildAt(0).getMeasuredWidth();
        int oneRow = box.getMeasuredHeight();
        // Now the width fits one chip plus one pixel, so each chip wraps to a row of its own and
        // the height becomes three rows.
        box.measure(android.view.View.MeasureSpec.makeMeasureSpec(childWidth + 1, android.view.View.MeasureSpec.AT_MOST),
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
        assertEquals(3 * oneRow, box.getMeasuredHeight());
    }
}
