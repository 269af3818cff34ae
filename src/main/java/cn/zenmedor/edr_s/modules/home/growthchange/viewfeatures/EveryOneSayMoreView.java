/*
 * View contract that receives each page of the more-say list from EveryOneSayMorePresenter, with a
 * flag for load-more pages.
 */
package cn.zenmedor.edr_s.modules.home.growthchange.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.home.growthchange.model.EveryOneSayMoreModel;

import java.util.List;

public interface EveryOneSayMoreView extends BaseView {
    void showEveryOneSayMoreListData(List<EveryOneSayMoreModel> growthChangeDataList, boolean isLoadMore);
}
