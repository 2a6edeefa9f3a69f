// Stands in for RxHttp's generated RxHttp: builds a Param, sends it with the plugins' OkHttp client and parses the answer.
package rxhttp.wrapper.param;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.CacheControl;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.parse.Parser;

public class RxHttp {

    private final Param<?> param;

    private RxHttp(Param<?> param) {
        this.param = param;
    }

    private static String fullUrl(String url, Object... formatArgs) {
        return formatArgs.length > 0 ? String.format(url, formatArgs) : url;
    }

    public static RxHttp get(String url, Object... formatArgs) {
        return new RxHttp(new Param<>(fullUrl(url, formatArgs), "GET", Param.BODY_NONE));
    }

    public static RxHttp deleteForm(String url, Object... formatArgs) {
        return new RxHttp(new Param<>(fullUrl(url, formatArgs), "DELETE", Param.BODY_FORM));
    }

    public static RxHttp postForm(String url, Object... formatArgs) {
        return new RxHttp(new Param<>(fullUrl(url, formatArgs), "POST", Param.BODY_FORM));
    }

    public static RxHttp postJson(String url, Object... formatArgs) {
        return new RxHttp(new Param<>(fullUrl(url, formatArgs), "POST", Param.BODY_JSON));
    }

    public static RxHttp putJson(String url, Object... formatArgs) {
        return new RxHttp(new Param<>(fullUrl(url, formatArgs), "PUT", Param.BODY_JSON));
    }

    public RxHttp add(String key, Object value) {
        param.add(key, value);
        return this;
    }

    public RxHttp addAll(Map<String, ?> map) {
        param.addAll(map);
        return this;
    }

    public RxHttp addHeader(String key, String value) {
        param.addHeader(key, value);
        return this;
    }

    public Param<?> getParam() {
        return param;
    }

    public <T> T execute(Parser<T> parser) throws IOException {
        Request request = RxHttpPlugins.onParamAssembly(param).buildRequest();
        Response response;
        try {
            response = RxHttpPlugins.getOkHttpClient().newCall(request).execute();
        } catch (IOException e) {
            // Of the cache modes, this stub acts only on REQUEST_NETWORK_FAILED_READ_CACHE, and
            // only for GET through OkHttp's cache, while RxHttp also honours the other modes.
            if (RxHttpPlugins.getCacheMode() != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE
                    || RxHttpPlugins.getCache() == null || !"GET".equals(param.getMethod())) {
                throw e;
            }
            CacheControl onlyCached = new CacheControl.Builder().onlyIfCached()
                    .maxStale((int) Math.min(Integer.MAX_VALUE, RxHttpPlugins.getCacheValidTime() / 1000), TimeUnit.SECONDS)
                    .build();
            Request cached = request.newBuilder().cacheControl(onlyCached).build();
            response = RxHttpPlugins.getOkHttpClient().newCall(cached).execute();
            if (response.code() == 504) {
                response.close();
                throw e;
            }
        }
        try {
            return parser.onParse(response);
        } finally {
            response.close();
        }
    }

    public <T> Observable<T> asParser(Parser<T> parser) {
        return Observable.fromCallable(() -> execute(parser)).subscribeOn(Schedulers.io());
    }

    public <T> Observable<T> toObservable(Parser<T> parser) {
        return asParser(parser);
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return asParser(response -> RxHttpPlugins.getConverter().convert(response.body(), type, false));
    }

    public Observable<String> asString() {
        return asParser(response -> response.body() == null ? "" : response.body().string());
    }
}
