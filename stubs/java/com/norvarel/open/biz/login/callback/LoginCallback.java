// Stand-in for the maker's sign-in SDK.
package com.norvarel.open.biz.login.callback;

public interface LoginCallback<T> {

    void onSuccess(T response);

    void onFailure(Throwable e);

    void onCancel();
}
