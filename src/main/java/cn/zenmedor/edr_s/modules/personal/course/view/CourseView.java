package cn.zenmedor.edr_s.modules.personal.course.view;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.personal.course.model.CourseDetailModel;
import cn.zenmedor.edr_s.modules.personal.course.model.CourseModel;

import java.util.List;

/**
 * description: 课程
 */

public interface CourseView extends BaseView {
    /**
     * 展示课程列表数据
     */
    void showCourseListData(List<CourseModel> itemList, boolean isLoadMore);

    /**
     * 展示课程详情数据
     */
    void showCourseDetailData(List<CourseDetailModel> itemList, boolean isLoadMore);
}
