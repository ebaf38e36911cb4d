package com.bratenix.core.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 取泛型子类声明的类型实参
 */
public class TTypeUtils {

    /**
     * 返回 clazz 或其最近的泛型父类的第一个类型实参的类名（可用于 Class.forName），
     * 例如 new ParserObserver&lt;GetKeyBoardRsp&gt;(){} 得到 GetKeyBoardRsp 的类名；找不到时返回 Object。
     */
    public static String getTType(Class<?> clazz) {
        Class<?> current = clazz;
        while (current != null && current != Object.class) {
            Type superType = current.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class) {
                    return ((Class<?>) arg).getName();
                }
            }
            current = current.getSuperclass();
        }
        return Object.class.getName();
    }
}
