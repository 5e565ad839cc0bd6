// Stand-in for the maker's framework.
package com.norvarel.framework.http.napi.handler;

import com.norvarel.framework.http.napi.HttpRequest;

public interface ResponseHandler<T> {

    void onSuccess(HttpRequest request, int statusCode, T response);

    void onFailed(HttpRequest request, String errorMsg, Throwable ex);

    void onCancel(HttpRequest request);
}
