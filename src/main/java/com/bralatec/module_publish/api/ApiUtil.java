/*
 * Builds and sends OkHttp requests that carry a shared set of default headers. Callers resolve a
 * relative path with fixUrl or fixCosUrl and merge their headers with the defaults through
 * fixHeaders. submit turns the payload into a form body, JSON text or query string, then runs the
 * call on the single client that getClient builds on first use, either blocking or through a
 * callback. The header map, the client and the token are static, so every caller shares them.
 */
package com.bralatec.module_publish.api;

import com.bralatec.lib_base.net.TokenProvider;
import com.bralatec.lib_base.util.Java8;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

@Deprecated
public class ApiUtil {

    public static Object baseUrl = "https://localhost";
    public static Object baseCosUrl = "https://localhost";
    static Map<String, Object> baseHeaders;
    public static boolean debug = true;
    static OkHttpClient client;
    public static Object token;

    /**
     * Fills the fixed entries only once, but reads the token from TokenProvider again on every
     * call, so a changed token reaches the next request. The deviceId entry is null, and submit
     * skips null values, so it is never sent.
     */
    static synchronized Map<String, Object> getBaseHeaders() {
        if (baseHeaders == null) {
            baseHeaders = new HashMap<>();
            baseHeaders.put("Connection", "close");
            baseHeaders.put("channelCode", "official");
            baseHeaders.put("User-Agent", "AppVersion:" + "2.0.0");
            baseHeaders.put("version", 200);
            baseHeaders.put("deviceId", null);
        }

        token = TokenProvider.getTokenProvider().getToken();
        baseHeaders.put("Authorization", "Bearer " + token);

        return baseHeaders;
    }

    /**
     * Copies the defaults into the caller's map, or into a new one when null, and returns that
     * same map. Because putAll runs last, a default key such as Authorization replaces the
     * caller's value for that key.
     */
    public synchronized static Map<String, Object> fixHeaders(Map<String, Object> headers) {
        if (headers == null) {
            headers = new HashMap<>();
        }

        headers.putAll(getBaseHeaders());
        return headers;
    }

    public static String fixUrl(String base, String url) {
        if (url.startsWith("http://")) {
            return url;
        }
        if (url.startsWith("https://")) {
            return url;
        }
        if (url.startsWith("/")) {
            if (base.endsWith("/")) {
                url = url.substring(1);
            }
        } else {
            if (!base.endsWith("/")) {
                url = "/" + url;
            }
        }

        return base + url;
    }

    public static String fixUrl(String url) {
        return fixUrl(baseUrl.toString(), url);
    }


    public static String fixCosUrl(String url) {
        return fixUrl(baseCosUrl.toString(), url);
    }

    /**
     * Built on the first call only, and debug is read at that moment, so changing debug later
     * neither adds nor removes body logging.
     */
    public synchronized static OkHttpClient getClient() {
        if (client == null) {
            client = Java8.call(new OkHttpClient.Builder(), self -> {
                self.connectTimeout(30, TimeUnit.SECONDS);
                self.readTimeout(30, TimeUnit.SECONDS);
                self.writeTimeout(30, TimeUnit.SECONDS);

                if (debug) {
                    HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
                    // keep the bearer token out of the log
                    logging.redactHeader("Authorization");
                    self.addInterceptor(logging);
                }
                return self.build();
            });

        }
        return client;
    }

    /**
     * With a null callback the call runs synchronously and returns the Response, which the caller
     * must close. Otherwise the call is queued and null is returned. HttpUrl.get throws for a url
     * that is not absolute, so pass it through fixUrl first.
     */
    public static Response submit(boolean post, String url, Map<String, Object> customHeaders, Object content, Callback callback) throws IOException {
        Request.Builder request = new Request.Builder();

        // Header entries with null values are left out instead of being added.
        if (customHeaders != null) {
            Headers header = Java8.call(new Headers.Builder(), self -> {
                for (Map.Entry<String, Object> hc : customHeaders.entrySet()) {
                    Object value = hc.getValue();

                    if (value != null) {
                        self.add(hc.getKey(), value.toString());
                    }
                }
                return self.build();
            });

            request.headers(header);

        }

        HttpUrl httpUrl = HttpUrl.get(url);

        if (post) {
            RequestBody requestBody = null;
            // A Map payload becomes a form-encoded body, skipping null keys and values; any other
            // non-null object is sent as its toString text with a JSON content type.
            if (content instanceof Map) {
                requestBody = Java8.call(new FormBody.Builder(), self -> {
                    Java8.forEach(((Map<String, Object>)content).entrySet(), hc -> {

                        Object key = hc.getKey();
                        Object value = hc.getValue();
                        if (value != null && key != null) {
                            self.add(key.toString(), value.toString());
                        }
                    });
                    return self.build();
                });
            }
            else if (content != null) {
                requestBody = RequestBody.create(content.toString(), MediaType.parse("application/json;charset=UTF-8"));
            }
            // OkHttp requires a body for POST, so a null payload is sent as an empty form body.
            request.post(requestBody != null ? requestBody : new FormBody.Builder().build());
        } else {
            // For GET only a Map payload is used, as query parameters; any other payload is
            // ignored.
            if (content instanceof Map) {
                httpUrl = Java8.call(httpUrl.newBuilder(), self -> {
                    Java8.forEach(((Map<String, Object>)content).entrySet(), hc -> {

                        Object key = hc.getKey();
                        Object value = hc.getValue();
                        if (value != null && key != null) {
                            self.addQueryParameter(key.toString(), value.toString());
                        }
                    });
                    return self.build();
                });
            }
        }
        request.url(httpUrl);
        Call call = ApiUtil.getClient().newCall(request.build());
        if (callback == null) {
            return call.execute();
        } else {
            call.enqueue(callback);
            return null;
        }
    }
}
