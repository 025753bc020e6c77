package com.zendarel.video.components.http;

import java.util.HashMap;
import java.util.Map;

/** Request headers of one call: the content type of its body and the other header fields. */
public class HttpHeader {
    private String contentType;
    private Map<String, String> headerParams = new HashMap<>();

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Map<String, String> getHeaderParams() {
        return headerParams;
    }

    public void setHeaderParams(Map<String, String> headerParams) {
        this.headerParams = headerParams;
    }
}
