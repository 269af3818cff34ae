/*
 * Declares the single callback through which a private club list screen gets a page of club items
 * and whether more pages can still be loaded.
 */
package cn.zenmedor.edr_s.modules.home.privateclub.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.home.privateclub.model.PrivateClubDataModel;

import java.util.List;

public interface PrivateClubView extends BaseView {
    void showPrivateClubListData(List<PrivateClubDataModel> privateClubDataModels, boolean isCanLoadMore);
}
