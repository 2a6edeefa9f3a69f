package com.bralatec.lib_common.base;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Robolectric runs this in place of BaseApplication (its "Test" + name rule) and it does the
 * host's part that a device does: on a device ARouter.init finds the route classes by scanning the
 * APK's dex files; here there is no dex, so their names go into ARouter's cache first. And the
 * manifest's content providers (androidx.startup's InitializationProvider) are installed between
 * attachBaseContext and onCreate, as the device's ActivityThread does; Robolectric leaves that out.
 * Each test is a new process on a device, but Robolectric keeps library statics across tests, so
 * the ones a new process would not have (androidx.startup's and ARouter's init state and routes, the
 * services cache, the click guards' last click times and global debounce, FileProvider's roots,
 * the event bus's channels with the observers of earlier tests' screens, the stores kept open on
 * the first test's files, the video editor kits, the default uncaught-exception handler an earlier
 * start set) are cleared first, and the work a test's process
 * had in flight on Rx's threads ends with the test (onTerminate waits for it). The device is on a
 * network, as a phone running the app would be.
 */
public class TestBaseApplication extends BaseApplication {

    public static final String[] ROUTE_CLASSES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
    };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(ROUTE_CLASSES)))
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onCreate() {
        RxJavaPlugins.setIoSchedulerHandler(TrackedScheduler::new);
        RxJavaPlugins.setComputationSchedulerHandler(TrackedScheduler::new);
        RxJavaPlugins.setSingleSchedulerHandler(TrackedScheduler::new);
        RxJavaPlugins.setNewThreadSchedulerHandler(TrackedScheduler::new);
        Thread.setDefaultUncaughtExceptionHandler(null);
        try {
            setStatic(com.bralatec.lib_base.store.MMkvHelper.class, "sInstance", null);
            setStatic(com.bralatec.module_publish.db.PublishDbUtil.class, "instance", null);
            setStatic(com.bralatec.lib_common.payment.utils.RewardReceivedHelper.class, "mInstance", null);
            setStatic(com.hyphenate.easeim.common.utils.EasePreferenceManager.class, "instance", null);
            for (Class<?> kit : new Class<?>[]{com.tencent.qcloud.ugckit.module.effect.VideoEditerSDK.class,
                    com.tencent.qcloud.ugckit.module.PlayerManagerKit.class, com.tencent.qcloud.ugckit.module.SinglePicGenerateKit.class,
                    com.tencent.qcloud.ugckit.module.effect.paster.TCPasterViewInfoManager.class}) {
                setStatic(kit, "sInstance", null);
            }
            java.lang.reflect.Field sps = com.blankj.utilcode.util.SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            sps.setAccessible(true);
            ((Map<?, ?>) sps.get(null)).clear();
            setStatic(androidx.startup.AppInitializer.class, "sInstance", null);
            setStatic(com.bralatec.lib_base.constant.PublishConstants.class, "isPublishing", false);
            setStatic(com.bralatec.module_login.util.FastClickHelper.class, "sLastClickTime", 0L);
            // a global debounce whose re-enabling post an earlier test's end dropped
            setStatic(Class.forName("com.blankj.utilcode.util.ClickUtils$OnDebouncingClickListener"), "mEnabled", true);
            setStatic(com.alibaba.android.arouter.launcher.ARouter.class, "hasInit", false);
            setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
            java.lang.reflect.Method warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            warehouse.setAccessible(true);
            warehouse.invoke(null);
            java.lang.reflect.Field services = com.bralatec.lib_base.base.ServiceLoaders.class.getDeclaredField("SERVICES");
            services.setAccessible(true);
            ((java.util.Map<?, ?>) services.get(null)).clear();
            java.lang.reflect.Field clicks = com.bralatec.lib_base.util.AntiShakeHelper.class.getDeclaredField("LAST_TIMES");
            clicks.setAccessible(true);
            ((java.util.Map<?, ?>) clicks.get(null)).clear();
            java.lang.reflect.Field fileProviders = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            fileProviders.setAccessible(true);
            ((java.util.Map<?, ?>) fileProviders.get(null)).clear();
            java.lang.reflect.Field bus = com.jeremyliao.liveeventbus.core.LiveEventBusCore.class.getDeclaredField("bus");
            bus.setAccessible(true);
            ((java.util.Map<?, ?>) bus.get(com.jeremyliao.liveeventbus.core.LiveEventBusCore.get())).clear();
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
            if (info.providers != null) {
                for (ProviderInfo provider : info.providers) {
                    ContentProvider instance = (ContentProvider) Class.forName(provider.name).getDeclaredConstructor().newInstance();
                    instance.attachInfo(this, provider);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        connectNetwork();
        super.onCreate();
    }

    /** Lets the test's Rx work in flight end before the next test starts. */
    @Override
    public void onTerminate() {
        long end = System.currentTimeMillis() + 30_000;
        while (!RX_WORK.isEmpty() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        if (!RX_WORK.isEmpty()) {
            System.err.println("Rx work still running at the end of the test: " + RX_WORK.size());
        }
        RX_WORK.clear();
        super.onTerminate();
    }

    /** The Rx tasks that run now or are due now (delayed ones count from the end of their delay). */
    private static final Set<Object> RX_WORK = ConcurrentHashMap.newKeySet();

    public static boolean isRxIdle() {
        return RX_WORK.isEmpty();
    }

    /** One of Rx's schedulers, counting its tasks in RX_WORK. */
    private static final class TrackedScheduler extends Scheduler {
        private final Scheduler real;

        TrackedScheduler(Scheduler real) {
            this.real = real;
        }

        @Override
        public Worker createWorker() {
            Worker worker = real.createWorker();
            Set<Object> due = ConcurrentHashMap.newKeySet();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    Object task = new Object();
                    if (delay <= 0) {
                        due.add(task);
                        RX_WORK.add(task);
                    }
                    Disposable d = worker.schedule(() -> {
                        due.remove(task);
                        RX_WORK.add(task);
                        try {
                            run.run();
                        } finally {
                            RX_WORK.remove(task);
                        }
                    }, delay, unit);
                    return Disposable.fromRunnable(() -> {
                        d.dispose();
                        if (due.remove(task)) {
                            RX_WORK.remove(task);
                        }
                    });
                }

                @Override
                public void dispose() {
                    worker.dispose();
                    RX_WORK.removeAll(due);
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }
    }

    /** A device on a network: the active network reaches the internet (Robolectric gives it no capabilities). */
    private void connectNetwork() {
        ConnectivityManager cm = getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
