/*
 * A single lock on the map makes concurrent first calls for one interface create and cache one
 * instance. A cached instance is returned whatever cache flag later calls pass. With cache false
 * and nothing cached, each call loads a new instance. clearService hands back the removed
 * instance, or null, so the caller can shut it down.
 */
package com.bralatec.lib_base.base;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * Finds the implementation of a service interface through java.util.ServiceLoader
 * (META-INF/services/&lt;interface name&gt;); with cache the first one found is kept until cleared.
 */
public class ServiceLoaders {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Class<T> service, boolean cache) {
        synchronized (SERVICES) {
            Object cached = SERVICES.get(service);
            if (cached != null) {
                return (T) cached;
            }
            Iterator<T> it = ServiceLoader.load(service, service.getClassLoader()).iterator();
            if (!it.hasNext()) {
                throw new IllegalStateException("No implementation of " + service.getName() + " in META-INF/services");
            }
            T instance = it.next();
            if (cache) {
                SERVICES.put(service, instance);
            }
            return instance;
        }
    }

    public static Object clearService(Class<?> service) {
        synchronized (SERVICES) {
            return SERVICES.remove(service);
        }
    }
}
