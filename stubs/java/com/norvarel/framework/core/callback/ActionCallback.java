// Stand-in for the maker's framework (com.norvarel.framework): a callback with one value.
package com.norvarel.framework.core.callback;

public interface ActionCallback<T> {

    void action(T t);
}
