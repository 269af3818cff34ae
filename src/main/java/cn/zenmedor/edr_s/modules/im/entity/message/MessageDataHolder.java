/*
 * Hands one list of Message payloads from setData to the next getData through a single shared
 * instance, keeping only a weak reference to it.
 */
package cn.zenmedor.edr_s.modules.im.entity.message;

import java.lang.ref.WeakReference;
import java.util.List;

public class MessageDataHolder {
    private static volatile MessageDataHolder instance;

    private WeakReference<List<Message>> dataListWeakReference;

    public synchronized static MessageDataHolder getInstance() {
        if (null == instance) {
            instance = new MessageDataHolder();
        }
        return instance;
    }

    public void setData(List<Message> dataList) {
        dataListWeakReference = new WeakReference<>(dataList);
    }

    /**
     * Reading clears the reference, so a second getData, or one after garbage collection, returns
     * null.
     */
    public List<Message> getData() {
        List<Message> dataList = null;
        if (dataListWeakReference != null) {
            dataList = dataListWeakReference.get();
            dataListWeakReference.clear();
            dataListWeakReference = null;
        }
        return dataList;
    }
}
