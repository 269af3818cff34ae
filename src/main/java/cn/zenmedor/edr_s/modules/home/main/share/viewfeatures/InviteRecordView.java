/*
 * Callback through which InviteRecordPresenter delivers the invite log, including on replies whose
 * code is not 1.
 */
package cn.zenmedor.edr_s.modules.home.main.share.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.home.main.share.entity.InviteRecordRoot;

public interface InviteRecordView extends BaseView {
    void showRecords(InviteRecordRoot root);
}
