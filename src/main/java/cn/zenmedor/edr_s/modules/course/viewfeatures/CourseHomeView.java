/*
 * Extends BaseView with two callbacks: one gets the list of course home entries, the other a URL
 * entity.
 */
package cn.zenmedor.edr_s.modules.course.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;
import cn.zenmedor.edr_s.modules.course.entity.EdrUrlEntity;

import java.util.List;

public interface CourseHomeView extends BaseView {
    void showCourseData(List<CourseHomeEntity> data);
    void showUrl(EdrUrlEntity url);
}
