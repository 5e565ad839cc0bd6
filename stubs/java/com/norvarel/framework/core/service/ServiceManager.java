// Stand-in for the maker's framework.
package com.norvarel.framework.core.service;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ServiceManager {

    private static final Map<Class<?>, Object> SERVICES = Collections.synchronizedMap(new HashMap<>());

    public static <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    public static <T> T getService(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
