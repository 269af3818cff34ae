/*
 * Callback contract through which a homework list screen receives the user homework entries it
 * displays.
 */
package cn.zenmedor.edr_s.modules.course.homework.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.course.homework.entity.UserHomework;

import java.util.List;

public interface HomeworkListView extends BaseView {
    void showHomeworkList(List<UserHomework> homeworks);
}
