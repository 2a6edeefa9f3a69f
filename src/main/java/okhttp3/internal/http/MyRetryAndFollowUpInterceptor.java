package okhttp3.internal.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stands in for the client's own connection-failure retry (switched off): a GET that fails to
 * connect is sent again, at most MAX_RETRIES more times.
 */
public final class MyRetryAndFollowUpInterceptor implements Interceptor {

    private static final int MAX_RETRIES = 2;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        IOException last = null;
        for (int attempt = 0; attempt <= MAX_RETRIES; attempt++) {
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                last = e;
                if (!"GET".equals(request.method()) || chain.call().isCanceled()) {
                    throw e;
                }
            }
        }
        throw last;
    }
}
