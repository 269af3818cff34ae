/*
 * Callback for the audition result: success flag, course entity that may be null, and server
 * message.
 */
package cn.zenmedor.edr_s.modules.personal.audition.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;

public interface AuditionView extends BaseView{
    void showAudition(boolean sucess,CourseHomeEntity class_end_time, String message);
}
