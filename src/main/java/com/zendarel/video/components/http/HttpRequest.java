package com.zendarel.video.components.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * One call: url, method ("GET" or "POST"), headers, query parameters (appended to the url) and an
 * optional body.
 */
public class HttpRequest {
    private final String url;
    private final String method;
    private final HttpHeader header;
    private final Map<String, String> params;
    private final String body;

    public HttpRequest(String url, String method, HttpHeader header, Map<String, String> params, String body) {
        this.url = url;
        this.method = method;
        this.header = header;
        this.params = params;
        this.body = body;
    }

    public String getMethod() {
        return method;
    }

    public HttpHeader getHeader() {
        return header;
    }

    public String getBody() {
        return body;
    }

    /** The url with the query parameters appended, each encoded. */
    public String getFullUrl() {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        char sep = url.indexOf('?') >= 0 ? '&' : '?';
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(sep).append(encode(e.getKey())).append('=').append(encode(e.getValue()));
            sep = '&';
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
