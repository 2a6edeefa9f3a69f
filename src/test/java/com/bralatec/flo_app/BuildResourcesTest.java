/*
 * Checks under Robolectric that the app runs under its expected package name, and that R classes
 * from the app, the study module and two libraries give equal IDs for shared names. For app_name
 * the check compares the resolved string text.
 */
package com.bralatec.flo_app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildResourcesTest {

    @Test
    public void everyPackageReadsTheAppsCompiledResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.bralatec.flo_app", app.getPackageName());
        assertEquals(R.string.app_name, com.bralatec.module_study.R.string.app_name);
        assertEquals(app.getString(R.string.app_name), app.getString(com.hyphenate.easeim.R.string.app_name));
        assertEquals(R.attr.srlEnableLoadMore, com.scwang.smart.refresh.layout.kernel.R.attr.srlEnableLoadMore);
    }
}
