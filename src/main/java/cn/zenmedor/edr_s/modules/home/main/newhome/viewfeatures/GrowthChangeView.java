/*
 * Callback contract through which a presenter hands a list of growth-change entries to its view,
 * flagged as load-more or refresh.
 */
package cn.zenmedor.edr_s.modules.home.main.newhome.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.home.growthchange.model.GrowthChangeDataModel;

import java.util.List;

public interface GrowthChangeView extends BaseView {

    void showGrowthChangeListData(List<GrowthChangeDataModel> datas, boolean isLoadMore);

}
