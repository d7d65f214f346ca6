/*
 * Turns an object's fields, read by reflection, into a map from field name to toString text,
 * skipping fields that are null or whose text is empty; e.g. name="a" and age=null give {name=a}.
 */
package cn.melroren.app.framework.utils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class MapUtil {

    public static Map<String, String> objectToMap(Object object) {
        Map<String, String> map = new HashMap<>();
        // Only fields declared on the runtime class itself are read, not inherited ones; static
        // fields are included.
        Field[] fields = object.getClass().getDeclaredFields();
        try {
            for (Field field : fields) {
                field.setAccessible(true);
                if (field.get(object) != null && !"".equals(field.get(object).toString())) {
                    map.put(field.getName(), field.get(object).toString());
                }
            }
        } catch (IllegalAccessException e) {
        }
        return map;
    }
}
