/*
 * Extends BaseView with a callback that gets course entries with an isOldCourse flag, a title,
 * devSn and class name, and one that gets a URL entity.
 */
package cn.zenmedor.edr_s.modules.course.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;
import cn.zenmedor.edr_s.modules.course.entity.EdrUrlEntity;

import java.util.List;

public interface CurriculumListView extends BaseView {
    void showCourseData(boolean isOldCourse,List<CourseHomeEntity> data,String title,String devSn,String className);
    void showUrl(EdrUrlEntity url);
}
