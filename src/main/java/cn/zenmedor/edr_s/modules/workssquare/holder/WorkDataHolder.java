/*
 * Passes a list of works and a list of tags between callers through one shared instance, holding
 * each only by weak reference. Each getter is one-shot: it returns the list if it is still
 * reachable and then drops the reference, so a repeat call, or a call before any save, returns
 * null.
 */
package cn.zenmedor.edr_s.modules.workssquare.holder;

import cn.zenmedor.edr_s.modules.workssquare.model.Tag;
import cn.zenmedor.edr_s.modules.workssquare.model.WorkSquareDetailModel;

import java.lang.ref.WeakReference;
import java.util.List;

public class WorkDataHolder {
    /**
     * Weak, so a saved list that nothing else holds may be collected and come back null.
     */
    private WeakReference<List<WorkSquareDetailModel>> workListWeakReference;

    private WeakReference<List<Tag>> excellentTagListWeakReference;

    private static volatile  WorkDataHolder instance;

    /**
     * Synchronized, so two threads calling it first at the same moment still create a single
     * instance.
     */
    public static synchronized WorkDataHolder getInstance(){
        if (instance == null){
            instance = new WorkDataHolder();
        }
        return instance;
    }

    /**
     * Replaces any earlier list that was saved but not yet read.
     */
    public void saveWorkList(List<WorkSquareDetailModel> workList){
        workListWeakReference = new WeakReference<>(workList);
    }

    public List<WorkSquareDetailModel> getWorkList(){
        if (workListWeakReference != null){
            List<WorkSquareDetailModel> workList = workListWeakReference.get();
            workListWeakReference.clear();
            workListWeakReference = null;
            return workList;
        }
        return null;
    }

    public void saveExcellentTagList(List<Tag> list){
        excellentTagListWeakReference = new WeakReference<>(list);
    }

    public List<Tag> getExcellentTagList(){
        if (excellentTagListWeakReference != null){
            List<Tag> tagList = excellentTagListWeakReference.get();
            excellentTagListWeakReference.clear();
            excellentTagListWeakReference = null;
            return tagList;
        }
        return null;
    }
}
