/*
 * Extends BaseView with four callbacks that pass course data to the screen: the course list, its
 * notice, the item list with heralds, and content files.
 */
package cn.zenmedor.edr_s.modules.course.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.course.entity.CourseContentFile;
import cn.zenmedor.edr_s.modules.course.entity.CourseHeraldEntity;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;
import cn.zenmedor.edr_s.modules.course.entity.CourseListModel;
import cn.zenmedor.edr_s.modules.course.entity.CourseNoticeModel;

import java.util.List;

public interface CourseDataView extends BaseView {
    void showCourseListData(boolean b, CourseListModel data);//课表列表数据
    void showCourseNoticeData(CourseNoticeModel data);//课表信息
    /**
     * The refresh flag and the herald list come with the name and year of the course the items
     * belong to.
     */
    void showCourseItemListData(boolean refresh, List<CourseHomeEntity> data,List<CourseHeraldEntity> courseHeraldList,String courseName,String courseYear);//课表 --》事项列表（item）数据
    void showCourseContentFileData(boolean refresh, CourseContentFile news);//课程内容（item）数据
}
