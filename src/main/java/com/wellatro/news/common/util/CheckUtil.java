/*
 * Validates a parsed object by reflection. It walks the object's class and each superclass up to
 * Object. For every field annotated with JsonParseNonNull, it compares the field's value against
 * the annotation's banned values. int and long fields fail when they equal banInt or banLong, and
 * other primitive types are skipped. Reference fields fail when null, and String fields also fail
 * when they equal banString. Each failed check goes through processIfFail, so the result is the
 * AND of all checks unless the first failure throws.
 */
package com.wellatro.news.common.util;

import com.wellatro.news.common.exception.JsonParseNonNull;

import java.lang.reflect.Field;

/**
 * 辅助检查对象
 */
public class CheckUtil {

    /**
     * 检查Json解析后数据的正确性
     *
     */
    public static <T> boolean checkJsonParse(T t, boolean throwException) {//如果不合法的话抛出异常
        // t must be non-null, otherwise this throws a NullPointerException.
        Class<?> nClass = t.getClass();
        boolean valied = true;
        while (nClass != Object.class) {
            Field[] fields = nClass.getDeclaredFields();
            for (Field field : fields) {
                JsonParseNonNull jsonParseNonNull = field.getAnnotation(JsonParseNonNull.class);
                if (jsonParseNonNull != null) {
                    // Needed so private fields can be read.
                    field.setAccessible(true);
                    String msg = jsonParseNonNull.value() + ": " + field.getName();
                    try {
                        if (field.getType().isPrimitive()) {
                            if (field.getType() == int.class) {
                                int i = field.getInt(t);
                                valied &= processIfFail(jsonParseNonNull.banInt() != i, throwException, msg);
                            } else if (field.getType() == long.class) {
                                long l = field.getLong(t);
                                valied &= processIfFail(jsonParseNonNull.banLong() != l, throwException, msg);
                            } else { // don't deal byte, boolean
                            }
                        } else {
                            Object obj = field.get(t);
                            // A null String fails here and fails again below, because
                            // banString().equals(null) is false. Either way the result stays
                            // false.
                            valied &= processIfFail(obj != null, throwException, msg);
                            if (field.getType() == String.class) {
                                String str = (String) obj;
                                valied &= processIfFail(!jsonParseNonNull.banString().equals(str), throwException, msg);
                            }
                        }
                    } catch (IllegalAccessException e) {
                        // The exception is only printed, and the field is treated as valid.
                        e.printStackTrace();
                    }
                }
            }
            nClass = nClass.getSuperclass();
        }
        return valied;
    }

    /**
     * Returns valid unchanged when it is true. On a false value it throws
     * IllegalStateException(msg) if throwException is set, and otherwise returns false.
     */
    public static boolean processIfFail(boolean valid, boolean throwException, String msg) {
        if (!valid) {
            if (throwException) {
                throw new IllegalStateException(msg);
            } else {
                return false;
            }
        }
        return true;
    }
}
