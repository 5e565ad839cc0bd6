// Stand-in for the maker's sign-in SDK: the data a sign-in call answers.
package com.norvarel.open.biz.login.repository;

public class ApiResult<T> {

    public T data;
}
