/*
 * Passes image lists from one screen to the next through a single shared holder that keeps each
 * list only weakly. Each of the three list kinds has a save method that wraps the list in a new
 * WeakReference and a getter that reads it once. The getter then clears and drops the reference,
 * so a second read returns null. A list can only be read back if something else still holds it
 * strongly between the save and the read; otherwise the getter returns null.
 */
package cn.zenmedor.edr_s.modules.picture.holder;

import cn.zenmedor.edr_s.modules.course.entity.MultiMediaEntity;
import cn.zenmedor.edr_s.modules.home.main.entity.HomeModuleEntity;
import cn.zenmedor.edr_s.modules.picture.entity.EntityImage;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 图片列表的临时持有类，通过弱引用在页面之间传递图片数据
 */
public class PictureDataHolder {
    /**
     * Created lazily in getInstance; because that method is synchronized, concurrent first calls
     * share one instance.
     */
    private static volatile PictureDataHolder instance = null;

    /**
     * 单例
     */
    public static synchronized PictureDataHolder getInstance() {
        if (instance == null) {
            instance = new PictureDataHolder();
        }
        return instance;
    }

    private WeakReference<List<MultiMediaEntity>> listWeakReference;

    /**
     * 保存
     */
    public void saveMultiMediaList(List<MultiMediaEntity> list) {
        // Saving again replaces the earlier reference, so only the latest list is kept.
        listWeakReference = new WeakReference<>(list);
    }

    private WeakReference<List<HomeModuleEntity>> listHomePictureReference;

    /**
     * 保存
     */
    public void saveListHomePictureReference(List<HomeModuleEntity> list) {
        listHomePictureReference = new WeakReference<>(list);
    }

    public List<HomeModuleEntity> getListHomePictureReference() {
        List<HomeModuleEntity> list = null;

        //只使用一次，
        if (listHomePictureReference != null) {
            list = listHomePictureReference.get();
            listHomePictureReference.clear();
            listHomePictureReference = null;
        }
        return list;
    }

    public List<MultiMediaEntity> getPictureList() {
        List<MultiMediaEntity> list = null;

        //只使用一次，
        if (listWeakReference != null) {
            list = listWeakReference.get();
            listWeakReference.clear();
            listWeakReference = null;
        }
        return list;
    }

    private WeakReference<List<EntityImage>> imageListWeakReference;

    /**
     * 保存
     */
    public void saveImageList(List<EntityImage> list) {
        imageListWeakReference = new WeakReference<>(list);
    }

    public List<EntityImage> getListPictureReference() {
        List<EntityImage> list = null;

        //只使用一次，
        if (imageListWeakReference != null) {
            list = imageListWeakReference.get();
            imageListWeakReference.clear();
            imageListWeakReference = null;
        }
        return list;
    }
}
