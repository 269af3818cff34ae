/*
 * Callback contract for a personal home screen that shows User data, UserInfo data, or an empty
 * state.
 */
package cn.zenmedor.edr_s.modules.personal.home.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.modules.start.entity.UserInfo;

public interface PersonHomeView extends BaseView {

    void showPersonData(User user);

    void showNewVersionPersonData(UserInfo userInfo);
    void showEmpty();

}
