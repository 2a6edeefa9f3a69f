package com.bralatec.lib_common.base;

import android.app.Application;
import android.content.Context;

import com.bralatec.lib_base.base.ContentNavigatorHelper;
import com.bralatec.lib_base.base.ContentNavigatorHelperProvider;

/**
 * The app's Application. androidx.startup's InitializationProvider runs the initializers between
 * attachBaseContext and onCreate.
 */
public class BaseApplication extends Application implements ContentNavigatorHelperProvider {

    private long mApplicationCreatedAt;
    private boolean mActivityStarted;

    @Override
    protected void attachBaseContext(Context base) {
        mApplicationCreatedAt = System.currentTimeMillis();
        RecordTracker.trackTime("[Application attachBaseContext]");
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RecordTracker.trackTime("[Application onCreate]");
    }

    /**
     * A start is warm when this process already started an activity before (the app was left and
     * opened again without the process being killed).
     */
    public boolean isWarmStart() {
        return mActivityStarted;
    }

    public long getApplicationCreatedAt() {
        return mApplicationCreatedAt;
    }

    public void makeActivityStared() {
        mActivityStarted = true;
    }

    /**
     * No shared-link or invitation entry is wired into this build, so there is no content to open.
     */
    @Override
    public ContentNavigatorHelper provideContentNavigatorHelper() {
        return null;
    }
}
