/*
 * Passes one list of chat records from a setData call to the next getData call through a single
 * shared instance. The list is held only weakly, so the holder never keeps it alive by itself.
 */
package cn.zenmedor.edr_s.modules.im.entity;

import java.lang.ref.WeakReference;
import java.util.List;

public class ChattingRecordDataHolder {
    private static volatile ChattingRecordDataHolder instance;

    private WeakReference<List<ChattingRecord>> dataListWeakReference;

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public synchronized static ChattingRecordDataHolder getInstance() {
        if (null == instance) {
            instance = new ChattingRecordDataHolder();
        }
        return instance;
    }

    public void setData(List<ChattingRecord> dataList) {
        dataListWeakReference = new WeakReference<>(dataList);
    }

    /**
     * Reading consumes the reference: a second call, or a call after the list was garbage
     * collected, returns null.
     */
    public List<ChattingRecord> getData() {
        List<ChattingRecord> dataList = null;
        if (dataListWeakReference != null) {
            dataList = dataListWeakReference.get();
            dataListWeakReference.clear();
            dataListWeakReference = null;
        }
        return dataList;
    }
}
