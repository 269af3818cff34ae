/*
 * Screen callbacks the presenter fills: a page of order rows, or one tracking-detail model, each
 * tagged with the load-more flag.
 */
package cn.zenmedor.edr_s.modules.personal.logistics;

import cn.zenmedor.edr_s.base.BaseView;

import java.util.List;

public interface LogisticsDataView extends BaseView{
    void showLogisticsData(List<LogisticsModel> logisticsModelLists, boolean isLoadMore);
    void showLogisticsDetailData(LogisticsDetailModel logisticsModelLists,boolean isLoadMore);
}
