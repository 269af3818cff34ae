/*
 * Callbacks the personal-data presenter uses to hand results to its screen: preset avatars, the
 * saved user, an uploaded avatar URL and an avatar change.
 */
package cn.zenmedor.edr_s.modules.personal.data.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.personal.data.entity.SystemHeadEntity;
import cn.zenmedor.edr_s.modules.start.entity.User;

import java.util.List;

public interface PersonalDataView extends BaseView {
    void showSystemHeadList(List<SystemHeadEntity> systemHeadList);

    void showSaveUserInfo(boolean changeData, User user);

    void showUrlHead(String url);

    void showChangeHead(boolean changeData, User user);

}
