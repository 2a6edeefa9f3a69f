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

/**
 * Robolectric runs this in place of BaseApplication (its "Test" + name rule) and it does the
 * host's part that a device does: on a device ARouter.init finds the route classes by scanning the
 * APK's dex files; here there is no dex, so their names go into ARouter's cache first. And the
 * manifest's content providers (androidx.startup's InitializationProvider) are installed between
 * attachBaseContext and onCreate, as the device's ActivityThread does; Robolectric leaves that out.
 * Each test is a new process on a device, but Robolectric keeps library statics across tests, so
 * the ones a new process would not have (androidx.startup's and ARouter's init state, the
 * services cache, the click guards' last click times and global debouncing, FileProvider's roots, the event bus's
 * channels with the observers of earlier tests' screens) are cleared first. The device is on a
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
        try {
            setStatic(androidx.startup.AppInitializer.class, "sInstance", null);
            setStatic(com.alibaba.android.arouter.launcher.ARouter.class, "hasInit", false);
            setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false);
            setStatic(Class.forName("com.blankj.utilcode.util.ClickUtils$OnDebouncingClickListener"), "mEnabled", true);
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
