/*
 * Serves one task entry both as a list item and as an image source. getItemType returns the type
 * field so a multi-type list adapter can choose its layout, and the image address is
 * curriculum_task_path, not student_task_path.
 */
package cn.zenmedor.edr_s.modules.course.entity;

import cn.zenmedor.edr_s.modules.picture.entity.EntityImage;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class TaskImageOrVideoEntity implements Serializable, MultiItemEntity, EntityImage {

    private static final long serialVersionUID = 4141953010554122771L;
    public int type;
    public int curriculum_task_id;
    public int curriculum_id;
    public String curriculum_task_path;
    public String student_task_path;
    public int student_task_id;
    public String width;
    public String height;

    @Override
    public int getItemType() {
        return type;
    }

    @Override
    public String getImageUrl() {
        return curriculum_task_path;
    }

    /**
     * Integer.valueOf unboxes to int here; a null, empty or non-numeric width prints the trace and
     * yields 0, so "480" gives 480 and "abc" gives 0.
     */
    @Override
    public int getImageWidth() {
        try {
            return Integer.valueOf(width);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public int getImageHeight() {
        try {
            return Integer.valueOf(height);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public boolean ossCrop() {
        return false;
    }

    @Override
    public boolean policyImage() {
        return false;
    }
}
