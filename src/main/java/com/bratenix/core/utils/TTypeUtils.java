package com.bratenix.core.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the generic argument a subclass gives its superclass.
 */
public class TTypeUtils {

    /**
     * The class name of the first type argument of clazz's generic superclass, e.g.
     * "com.x.Foo" for a subclass of ParserObserver&lt;Foo&gt;.
     */
    public static String getTType(Class<?> clazz) {
        Type type = clazz.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) return Object.class.getName();
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
        return arg instanceof Class ? ((Class<?>) arg).getName() : Object.class.getName();
    }
}
