/*
 * Hands a list of CourseLookBack items from one caller to another through a single shared
 * instance. setData keeps only a weak reference, so the list can be garbage-collected unless the
 * sender still holds it. getData returns the list once and then drops the reference, so a second
 * call returns null until setData runs again.
 */
package cn.zenmedor.edr_s.modules.course.entity;

import java.lang.ref.WeakReference;
import java.util.List;

public class CourseLookBackDataHolder {
    private volatile static CourseLookBackDataHolder instance = null;//保证 instance 在所有线程中同步

    private WeakReference<List<CourseLookBack>> dataListWeakReference;

    //通过公有的静态方法获取对象
    public synchronized static CourseLookBackDataHolder getInstance() {
        if (instance == null) {
            instance = new CourseLookBackDataHolder();
        }
        return instance;
    }

    /**
     * 设置数据
     *
     * @param data data to set
     */
    public void setData(List<CourseLookBack> data) {
        this.dataListWeakReference = new WeakReference<>(data);
    }

    /**
     * 获取数据
     *
     * @return data last set
     */
    public List<CourseLookBack> getData() {
        List<CourseLookBack> data = null;
        if (dataListWeakReference != null) {
            data = dataListWeakReference.get();
            dataListWeakReference.clear();
            dataListWeakReference = null;
        }
        return data;
    }
}
