// Stand-in for the maker's framework.
package com.norvarel.framework.core.callback;

public interface ActionCallback<T> {

    void action(T t);
}
