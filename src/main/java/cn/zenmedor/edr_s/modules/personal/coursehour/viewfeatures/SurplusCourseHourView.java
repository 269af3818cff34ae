/*
 * Callback contract the course-hour presenter uses to deliver a loaded page, together with a flag
 * saying whether that page came from a load-more; message and error hooks come from BaseView.
 */
package cn.zenmedor.edr_s.modules.personal.coursehour.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.personal.coursehour.entity.SurplusCourseHour;

public interface SurplusCourseHourView extends BaseView {

    /**
     * 显示剩余课时数据
     */
    void showSurplusCourseHourData(SurplusCourseHour surplusCourseHour, boolean isLoadMore);
}
