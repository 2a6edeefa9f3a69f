// Stands in for RxHttp's Param: method, url, headers and parameters of one request.
package rxhttp.wrapper.param;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.wrapper.utils.GsonUtil;

public class Param<P extends Param<P>> {

    public static final int BODY_NONE = 0;
    public static final int BODY_FORM = 1;
    public static final int BODY_JSON = 2;

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Gson gson = GsonUtil.buildGson();

    private final String method;
    private final int bodyType;
    private String url;
    private final Headers.Builder headers = new Headers.Builder();
    private final Map<String, Object> params = new LinkedHashMap<>();

    public Param(String url, String method, int bodyType) {
        this.url = url;
        this.method = method;
        this.bodyType = bodyType;
    }

    @SuppressWarnings("unchecked")
    private P self() {
        return (P) this;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public P setUrl(String url) {
        this.url = url;
        return self();
    }

    public P add(String key, Object value) {
        if (value != null) {
            params.put(key, value);
        }
        return self();
    }

    public P addAll(Map<String, ?> map) {
        for (Map.Entry<String, ?> e : map.entrySet()) {
            add(e.getKey(), e.getValue());
        }
        return self();
    }

    public P addHeader(String key, String value) {
        headers.add(key, value);
        return self();
    }

    public P setHeader(String key, String value) {
        headers.set(key, value);
        return self();
    }

    public String getHeader(String key) {
        return headers.get(key);
    }

    public Request buildRequest() {
        HttpUrl httpUrl = HttpUrl.get(url);
        RequestBody body = null;
        if (bodyType == BODY_NONE) {
            HttpUrl.Builder b = httpUrl.newBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                b.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            httpUrl = b.build();
        } else if (bodyType == BODY_FORM) {
            FormBody.Builder b = new FormBody.Builder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                b.add(e.getKey(), String.valueOf(e.getValue()));
            }
            body = b.build();
        } else {
            body = RequestBody.create(gson.toJson(params), JSON);
        }
        return new Request.Builder()
                .url(httpUrl)
                .headers(headers.build())
                .method(method, body)
                .build();
    }
}
