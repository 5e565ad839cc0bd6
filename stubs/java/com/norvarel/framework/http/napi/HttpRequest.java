// Stand-in for the maker's framework.
package com.norvarel.framework.http.napi;

public class HttpRequest {

    public final String url;

    HttpRequest(String url) {
        this.url = url;
    }
}
