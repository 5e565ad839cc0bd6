// Stand-in for the maker's H5 runtime.
package com.norvarel.qu.open.web.bridge;

import com.norvarel.framework.core.callback.ActionCallback;
import com.norvarel.qu.open.web.HybridContext;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Set;

public class JSApiResolver {

    private static final Set<Class<?>> API_CLASSES = new LinkedHashSet<>();

    public static synchronized void registerApiHandler(Class<?> apiClass) {
        API_CLASSES.add(apiClass);
    }

    static synchronized void call(HybridContext context, String api, String argsJson, ActionCallback<Object> callback) {
        String args = argsJson == null || argsJson.isEmpty() ? "{}" : argsJson;
        for (Class<?> apiClass : API_CLASSES) {
            try {
                Method method = apiClass.getMethod(api, HybridContext.class, String.class, ActionCallback.class);
                method.invoke(null, context, args, callback);
                return;
            } catch (NoSuchMethodException e) {
                // not this class's API
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(api, e);
            }
        }
    }
}
