/*
 * Contract through which a screen receives one TeacherInfo to display.
 */
package cn.zenmedor.edr_s.modules.im.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.im.entity.TeacherInfo;

public interface ContactsView extends BaseView {

    void showTeacherInfo(TeacherInfo teacherInfo);

}
