/*
 * View callback that receives the course data used to open the classroom screen.
 */
package cn.zenmedor.edr_s.modules.start.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;

public interface ChildModeView extends BaseView {
    void goClassroomActivity(CourseHomeEntity courseHourEntity);
}
