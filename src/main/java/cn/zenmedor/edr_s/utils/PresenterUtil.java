/*
 * Creates a presenter by reflection from a type argument of the view object's generic superclass,
 * passing the view itself to a constructor typed by its BaseView interface. Any failure returns
 * null.
 */
package cn.zenmedor.edr_s.utils;

import cn.zenmedor.edr_s.base.BaseView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class PresenterUtil {
    public static <T> T getPresenter(Object object, int index) {
        try {
            Class<?> clazz = object.getClass();
            //获取所有的泛型类型
            Type superType = clazz.getGenericSuperclass();
            // Throws when the superclass is not parameterized, for example a raw base class, and
            // that ends in null.
            ParameterizedType type = (ParameterizedType) superType;
            //获取指定位置的泛型类型
            Class<T> implClass = (Class<T>) type.getActualTypeArguments()[index];
            //找到实现BaseView的接口类型,因为一个对象可以实现多个接口
            Class<?>[] interfaces = clazz.getInterfaces();
            Class<?> interFaceClass = null;
            // Only interfaces declared directly by the object's own class are searched, and the
            // first one extending BaseView is used.
            for (Class<?> aClass : interfaces) {
                //找到继承BaseView的接口
                if (BaseView.class.isAssignableFrom(aClass)) {
                    interFaceClass = aClass;
                    break;
                }
            }
            if (interFaceClass != null) {/**按接口类型查找构造器，并以当前对象为参数创建实例*/
                // Requires a public constructor whose single parameter is exactly that interface
                // type.
                Constructor<T> tConstructor = implClass.getConstructor(interFaceClass);
                return tConstructor.newInstance(object);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    public static Class<?> forName(String name) {
        try {
            // Returns null after printing the stack trace when no class has that name.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
