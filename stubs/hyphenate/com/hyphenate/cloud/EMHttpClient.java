// Stand-in for the Hyphenate IM SDK (com.hyphenate.cloud): HTTP method names.
package com.hyphenate.cloud;

public class EMHttpClient {
    public static final String GET = "GET";
    public static final String POST = "POST";
}
