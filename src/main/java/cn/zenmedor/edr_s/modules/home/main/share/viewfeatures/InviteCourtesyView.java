/*
 * Callback the view implements so InviteCourtesyPresenter can hand over the loaded InviteEntity.
 */
package cn.zenmedor.edr_s.modules.home.main.share.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.home.main.share.entity.InviteEntity;

public interface InviteCourtesyView extends BaseView {
    void showInvite(InviteEntity entity);
}
