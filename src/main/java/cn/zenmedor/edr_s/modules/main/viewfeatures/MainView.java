/*
 * Callbacks MainPresenter uses to show an update prompt, a class-reminder course and the privacy
 * data version number.
 */
package cn.zenmedor.edr_s.modules.main.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.course.entity.CourseHomeEntity;
import cn.zenmedor.edr_s.modules.personal.setting.entity.VersionEntity;

public interface MainView extends BaseView {
    void showUpdate(VersionEntity versionEntity);
    void showClassNotice(CourseHomeEntity classNotice);
    void showPersonDataVersion(int versionNum);
}
