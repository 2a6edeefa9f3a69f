// Stand-in for the Hyphenate IM SDK (com.hyphenate.cloud): status code and body of an HTTP reply.
package com.hyphenate.cloud;

public class HttpResponse {
    public int code;
    public String content;

    public HttpResponse(int code, String content) {
        this.code = code;
        this.content = content;
    }
}
