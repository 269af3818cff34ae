/*
 * View contract that receives a page of growth-case entries from GrowthChangePresenter, with a
 * flag for load-more pages.
 */
package cn.zenmedor.edr_s.modules.home.growthchange.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.home.growthchange.model.GrowthChangeDataModel;

import java.util.List;

public interface GrowthChangeView extends BaseView {
    void showGrowthChangeListData(List<GrowthChangeDataModel> growthChangeDataList, boolean isLoadMore);
}
