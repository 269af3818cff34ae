/*
 * Extends BaseView with one callback that gets look-back course entries plus an isClear flag.
 */
package cn.zenmedor.edr_s.modules.course.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.course.entity.CourseLookBack;

import java.util.List;

public interface CourseLookBackView extends BaseView {
    void showCourseLookBackData(List<CourseLookBack> data, boolean isClear);
}
