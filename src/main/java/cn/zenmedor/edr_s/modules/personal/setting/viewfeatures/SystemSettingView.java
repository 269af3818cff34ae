package cn.zenmedor.edr_s.modules.personal.setting.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.personal.setting.entity.VersionEntity;

public interface SystemSettingView extends BaseView {

    /** The newest version on the server; null when the check failed. */
    void showVersion(VersionEntity versionEntity);

    /** The account was removed on the server. */
    void showAccountRemoved(String msg);
}
