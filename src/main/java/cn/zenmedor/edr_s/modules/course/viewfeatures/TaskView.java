/*
 * Extends BaseView with two callbacks: task image or video entries with an isFresh flag, and a
 * success flag.
 */
package cn.zenmedor.edr_s.modules.course.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.course.entity.TaskImageOrVideoEntity;

import java.util.List;

public interface TaskView extends BaseView {
    void showTaskList(boolean isFresh, List<TaskImageOrVideoEntity> result);

    void showTaskSuccess(boolean success);
}
