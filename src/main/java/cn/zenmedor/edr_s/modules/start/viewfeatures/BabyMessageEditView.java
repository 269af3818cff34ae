/*
 * Each method carries one kind of presenter result: the head image address, the user data and its
 * version, paged download records with isLoadMore, the baby form fields, plain messages, or a
 * boolean outcome with a message.
 */
package cn.zenmedor.edr_s.modules.start.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.personal.privacy.GetfilesRecordModel;
import cn.zenmedor.edr_s.modules.start.entity.User;
import cn.zenmedor.edr_s.modules.start.entity.UserInfo;

import java.util.List;

/**
 * Results of BabyMessageEditPresenter, shared by the baby-info form and the personal-data screens.
 */
public interface BabyMessageEditView extends BaseView {
    void showUrlHead(String url);

    void showPersonData(User user);

    void showPersonDataVersion(int version);

    void showEmpty();

    void showNewVersionPersonData(UserInfo userInfo);

    void showDownloadRecordData(List<GetfilesRecordModel.DataDTO> list, boolean isLoadMore);

    /**
     * isSetInfo arrives here as a String, while IsSetInfo holds it as an int.
     */
    void showBabyMessageEditList(String sex, String trueName, String dateOfBirth, String isSetInfo);

    void showMsg(String msg);

    void showBabyMessageEditViewResult(boolean result, String msg);
}
