package com.bralatec.lib_base.initializer;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

/**
 * Base of the app's androidx.startup initializers: keeps the application context and logs when
 * each one runs.
 */
public abstract class AbsInitializer<T> implements Initializer<T> {

    private Context mContext;

    @NonNull
    @Override
    public T create(@NonNull Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Log.d("AbsInitializer", "create " + getClass().getName() + " at " + android.os.SystemClock.uptimeMillis());
        return null;
    }

    public Context getContext() {
        return mContext;
    }

    protected abstract void onReinitialize();
}
