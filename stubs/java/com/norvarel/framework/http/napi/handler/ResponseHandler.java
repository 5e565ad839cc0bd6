// Stand-in for the maker's framework (com.norvarel.framework): the answer to a NapiClient request, on the main thread.
package com.norvarel.framework.http.napi.handler;

import com.norvarel.framework.http.napi.HttpRequest;

public interface ResponseHandler<T> {

    void onSuccess(HttpRequest request, int statusCode, T response);

    void onFailed(HttpRequest request, String errorMsg, Throwable ex);

    void onCancel(HttpRequest request);
}
