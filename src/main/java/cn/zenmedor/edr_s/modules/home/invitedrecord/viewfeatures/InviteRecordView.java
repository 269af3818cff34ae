/*
 * Callbacks through which InviteRecordPresenter hands its results to a screen: the record list
 * with its paging flag, the home image string and the full home model, the invite details, and the
 * outcome of claiming an audition ticket.
 */
package cn.zenmedor.edr_s.modules.home.invitedrecord.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.home.invitedrecord.model.HomeInviteRecordDataModel;
import cn.zenmedor.edr_s.modules.home.invitedrecord.model.InviteRecordDataModel;
import cn.zenmedor.edr_s.modules.home.main.share.entity.InviteEntity;

import java.util.List;

public interface InviteRecordView extends BaseView {

    void showInviteRecordListData(List<InviteRecordDataModel> data, boolean isLoadMore);

    void showHomeInviteRecordData(String data);

    void showHomeInviteRecordDetailData(HomeInviteRecordDataModel data);

    /* 展示邀请信息 */
    void showInvite(InviteEntity data);

    void showTicket(boolean isSuccess, String msg);

}
