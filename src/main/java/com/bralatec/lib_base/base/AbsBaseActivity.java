package com.bralatec.lib_base.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;

public abstract class AbsBaseActivity extends AppCompatActivity {

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        com.bralatec.lib_base.util.KeyboardUtils.onDispatchTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    public Context getContext() {
        return this;
    }

    /**
     * Neither finishing nor destroyed. Reads the state itself: subclasses give isUiActive(boolean)
     * meanings of their own that call this one.
     */
    public boolean isUiActive() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * Not finishing; with mayDisposed also not destroyed.
     */
    public boolean isUiActive(boolean mayDisposed) {
        return !isFinishing() && (!mayDisposed || !isDestroyed());
    }

    /**
     * Finishes on the next turn of the main loop, after the current callbacks have run.
     */
    public void finishAsync() {
        getWindow().getDecorView().post(() -> {
            if (!isFinishing() && !isDestroyed()) {
                finish();
            }
        });
    }

    /**
     * 0 an ordinary screen, 1 the main screen, 2 the launch screen.
     */
    public int getActivityType() {
        return 0;
    }

    /**
     * True when the user is not logged in, so the caller stops. Only a check: the callers tell the
     * user and open the login screen themselves, whichever flag they pass.
     */
    public boolean checkLoginIfNecessary(boolean navigate) {
        return !UserManager.getInstance().isUserLogged();
    }

    public LifecycleOwner getLifecycleOwner() {
        return isUiActive() ? this : null;
    }

    /**
     * A floating page keeps its views on destroy (they may still be shown elsewhere).
     */
    protected boolean isPageFloatingEnable() {
        return false;
    }

    /**
     * false drops the saved fragment state, so fragments are created afresh on recreation.
     */
    protected boolean saveFragmentState() {
        return true;
    }

    public String getResString(@StringRes int id) {
        return getResources().getString(id);
    }

    public int getResColor(@ColorRes int id) {
        return ContextCompat.getColor(this, id);
    }

    public void startActivitySimple(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Whether a floating view of the type may show over this screen.
     */
    public boolean shouldDisplayFloatingViewNow(int floatingType) {
        return true;
    }

    public static Activity findFirstTopActivity() {
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    public static Intent getActivityIntent(Context context, String action, Bundle extras, Class<? extends Activity> clazz) {
        Intent intent = new Intent(context, clazz);
        if (action != null) {
            intent.setAction(action);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static void navigateActivityScreen(Context context, String action, Bundle extras, Class<? extends Activity> clazz) {
        context.startActivity(getActivityIntent(context, action, extras, clazz));
    }
}
