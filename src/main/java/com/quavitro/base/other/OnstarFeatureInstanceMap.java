/*
 * Static registry keyed by interface class, through which the SDK reaches optional modules without
 * a compile-time reference to their implementations.
 */
package com.quavitro.base.other;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Optional feature modules put their instance here, under their feature type, when they start.
 */
public class OnstarFeatureInstanceMap {
    private static final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

    public static <T> void onstarputInstance(Class<T> type, T instance) {
        // A later put for the same type replaces the earlier instance; a null instance throws,
        // because ConcurrentHashMap rejects nulls.
        instances.put(type, instance);
    }

    /**
     * Null while no share module has registered.
     */
    public static OnstarFacebookShare onstargetFacebookShareInstance() {
        return (OnstarFacebookShare) instances.get(OnstarFacebookShare.class);
    }
}
