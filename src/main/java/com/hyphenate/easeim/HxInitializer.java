/*
 * Starts the IM layer when the app starts and reacts to later login and logout events. create
 * stores the context and installs this class as the default crash handler, chained to the earlier
 * one. It then initializes preferences and IMStarter, subscribes two observers to CommonImHelper's
 * login and logout events, and on Android 9 sets a flag through reflection. Login events are
 * turned into a repository login whose first result is logged; logout events call the repository's
 * logout. onReinitialize repeats only the IM part.
 */
package com.hyphenate.easeim;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.startup.Initializer;

import com.blankj.utilcode.util.Utils;
import com.hyphenate.easeim.common.net.Resource;
import com.hyphenate.easeim.common.repositories.EMClientRepository;
import com.hyphenate.easeim.common.utils.EasePreferenceManager;
import com.hyphenate.easeui.domain.EaseUser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.bralatec.lib_base.bean.user.LoginRespEntity;
import com.bralatec.lib_base.initializer.AbsInitializer;
import com.bralatec.lib_base.logger.LogUtils;
import com.bralatec.lib_common.im.CommonImHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public class HxInitializer extends AbsInitializer<String> implements Thread.UncaughtExceptionHandler {

    static {
        // Runs once when the class loads, before any create call, so every SmartRefreshLayout
        // without its own header gets a ClassicsHeader that moves with the content.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate));

        // Only below API 21 is the compat switch set, so vector drawables can be loaded from
        // resources there.
        if (android.os.Build.VERSION.SDK_INT < 21) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
    }

    private Context mAppContext;

    public Context getAppContext() {
        return mAppContext;
    }

    /**
     * Uses the Utils app instead of mAppContext, so it works without an instance or before create
     * has run.
     */
    public static Context getGlobalAppContext() {
        return Utils.getApp().getApplicationContext();
    }

    @Override
    public String create(Context context) {
        super.create(context);
        this.mAppContext = context;
        // The crash handler is set before initHx so that a crash during IM setup is logged too.
        initThrowableHandler();
        initHx();
        closeAndroidPDialog();
        return "";
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // No dependencies, so this initializer is not ordered after any other one.
        return Collections.emptyList();
    }

    private Thread.UncaughtExceptionHandler mPreviousHandler;

    private void initThrowableHandler() {
        // Keeps any earlier default handler; uncaughtException logs and then passes the crash on.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping this instance stops a repeated create from chaining the handler to itself,
        // which would make uncaughtException call itself without end.
        if (previous != this) {
            mPreviousHandler = previous;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    String TAG = "HxInitializer";
    /**
     * Shared by login and logout, so both act through the same repository.
     */
    private EMClientRepository mRepository = new EMClientRepository();

    private void initHx() {
        EasePreferenceManager.init(mAppContext);

        if(IMStarter.getInstance().canAutoLogin()){
            LogUtils.e(TAG,"用户之前有登录成功，现在自动登录IM " );
        }else {
            LogUtils.e(TAG,"游客模式的情况下用户没有登录app，然后没有自动登录IM");
        }

        LogUtils.e(TAG, "HxInitializer 初始化推送的配置!! ");
        IMStarter.getInstance().init(mAppContext);
        LogUtils.e(TAG, "isSdkINIt==>" + IMStarter.getInstance().isSDKInit());
        IMStarter.getInstance().isLoggedInBefore();

        // initHx runs again from onReinitialize, which registers these same observer objects
        // another time.
        CommonImHelper.getShouldLoginEventObservable().observeStickyForever(mLoginObserver);
        CommonImHelper.getShouldLogoutEventObservable().observeStickyForever(mLogoutObserver);
    }


    Observer<LoginRespEntity> mLoginObserver = new Observer<LoginRespEntity>() {
        @Override
        public void onChanged(LoginRespEntity entity) {
            LogUtils.e(TAG,"环信登录：getShouldLoginEventObservable " + HxInitializer.this.hashCode());
            // The login uses the entity's id as text through String.valueOf together with its
            // token.
            loginHxIM(String.valueOf(entity.getRongYunId()), entity.getRongYunToken());
        }
    };

    /**
     * Raw observer: any value posted triggers a logout and the value itself is ignored.
     */
    Observer mLogoutObserver = new Observer() {
        @Override
        public void onChanged(Object o) {
            logoutHxIM();
        }
    };

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The message and stack trace are logged, then the earlier handler (the platform's, which
        // ends the process) takes the crash.
        Log.e(TAG, "报错啦===》" + (e.getMessage()), e);
        // With no earlier default handler the crash is only logged and this method returns.
        if (mPreviousHandler != null) {
            mPreviousHandler.uncaughtException(t, e);
        }
    }

    /**
     * 适配android 9.0可能出现的反射异常
     */
    private void closeAndroidPDialog() {
        // Only API 28 runs this; each reflective step has its own try, so a failure in the first
        // does not skip the second.
        if (Build.VERSION.SDK_INT == 28) {
            try {
                Class aClass = Class.forName("android.content.pm.PackageParser$Package");
                Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
                declaredConstructor.setAccessible(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Class cls = Class.forName("android.app.ActivityThread");
                Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
                declaredMethod.setAccessible(true);
                Object activityThread = declaredMethod.invoke(null);
                Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
                mHiddenApiWarningShown.setAccessible(true);
                // Sets the activity thread's mHiddenApiWarningShown flag to true, so the warning
                // is treated as already shown.
                mHiddenApiWarningShown.setBoolean(activityThread, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loginHxIM(String easeId, String rongYunToken) {
        try {
            LiveData<Resource<EaseUser>> loginResult = mRepository.imLoginToServer(easeId, rongYunToken, true);
            // 只监听一次
            loginResult.observeForever(new Observer<Resource<EaseUser>>() {
                @Override
                public void onChanged(Resource<EaseUser> easeUserResource) {
                    LogUtils.e(TAG, easeUserResource.getMessage());
                    loginResult.removeObserver(this);
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "IM模块登录IM异常。" + e.getMessage());
        }
    }

    private void logoutHxIM() {
        mRepository.logout(true);
    }

    @Override
    protected void onReinitialize() {
        // Only the IM part runs again; the stored context and crash handler stay as create left
        // them.
        initHx();
    }
}
