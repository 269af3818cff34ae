/*
 * Builds lists of new objects, either plain Object instances or instances of a given class created
 * through its no-argument constructor.
 */
package cn.zenmedor.edr_s.utils;

import java.util.ArrayList;
import java.util.List;

public class TestObjectFactory {

    public static List<Object> createObjectList(int count) {
        // A count of zero or less returns null rather than an empty list.
        if (count <= 0) return null;
        List<Object> objectList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Object object = new Object();
            objectList.add(object);
        }
        return objectList;
    }

    public static <T> List<T> createObjectList(int count, Class<T> tClass) {
        if (count <= 0) return null;
        List<T> objectList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            T object = null;
            try {
                // Needs an accessible no-argument constructor. A failed creation is printed and
                // skipped, so a count of 3 with an abstract class gives an empty list.
                object = tClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null != object) objectList.add(object);
        }
        return objectList;
    }
}
