// Stand-in for the maker's sign-in SDK.
package com.norvarel.open.biz.login.repository;

public class ApiResult<T> {

    public T data;
}
