/*
 * Both directions go through copy. It takes the field list from father's runtime class and walks
 * that class and each superclass up to, but not including, Object. Every non-static field is read
 * from the source and written into the target by reflection. Because the fields come from father's
 * class, the other object must be that class or a subclass of it, or Field.get and set reject it.
 */
package cn.melroren.app.framework.utils.okhttp;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Copies the fields of a parent class between an instance of it and an instance of a subclass.
 */
public class CopyPropertiesUtil {
    /**
     * Copies every field of father's class into child, an instance of a subclass.
     */
    public static void copyPropertiesToFather(Object father, Object child) {
        copy(father.getClass(), father, child);
    }

    /**
     * Copies from child, an instance of a subclass, the fields of father's class into father.
     */
    public static void copyPropertiesFather(Object child, Object father) {
        copy(father.getClass(), child, father);
    }

    private static void copy(Class<?> type, Object from, Object to) {
        try {
            for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        // Opens private and protected fields to reflective reads and writes.
                        field.setAccessible(true);
                        field.set(to, field.get(from));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
