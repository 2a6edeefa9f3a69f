// Stands in for RxHttp's RxHttpPlugins: the shared client, converter, cache and param hook.
package rxhttp;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.converter.GsonConverter;
import rxhttp.wrapper.converter.IConverter;
import rxhttp.wrapper.param.Param;

public final class RxHttpPlugins {

    private static final RxHttpPlugins plugins = new RxHttpPlugins();

    public interface OnParamAssembly {
        Param<?> apply(Param<?> p);
    }

    private OkHttpClient okClient;
    private IConverter converter = GsonConverter.create();
    private OnParamAssembly onParamAssembly;
    private Cache cache;
    private CacheMode cacheMode = CacheMode.ONLY_NETWORK;
    private long cacheValidTime = Long.MAX_VALUE;
    private boolean debug;

    private RxHttpPlugins() {
    }

    public static RxHttpPlugins init(OkHttpClient client) {
        plugins.okClient = client;
        return plugins;
    }

    public RxHttpPlugins setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public RxHttpPlugins setConverter(IConverter converter) {
        this.converter = converter;
        return this;
    }

    public RxHttpPlugins setOnParamAssembly(OnParamAssembly onParamAssembly) {
        this.onParamAssembly = onParamAssembly;
        return this;
    }

    public RxHttpPlugins setCache(File directory, long maxSize, CacheMode mode, long validTime) {
        cache = new Cache(directory, maxSize);
        cacheMode = mode;
        cacheValidTime = validTime;
        if (okClient != null) {
            okClient = okClient.newBuilder().cache(cache).build();
        }
        return this;
    }

    public static Cache getCache() {
        return plugins.cache;
    }

    public static CacheMode getCacheMode() {
        return plugins.cacheMode;
    }

    public static long getCacheValidTime() {
        return plugins.cacheValidTime;
    }

    public static boolean isDebug() {
        return plugins.debug;
    }

    public static OkHttpClient getOkHttpClient() {
        if (plugins.okClient == null) {
            plugins.okClient = new OkHttpClient();
        }
        return plugins.okClient;
    }

    public static IConverter getConverter() {
        return plugins.converter;
    }

    public static Param<?> onParamAssembly(Param<?> p) {
        OnParamAssembly hook = plugins.onParamAssembly;
        return hook == null ? p : hook.apply(p);
    }
}
