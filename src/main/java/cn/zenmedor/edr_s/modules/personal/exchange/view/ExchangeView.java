/*
 * Callback through which the presenter delivers a page of entries; isLoadMore tells whether to
 * append or replace.
 */
package cn.zenmedor.edr_s.modules.personal.exchange.view;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.personal.exchange.model.ExchangeDetailsModel;

import java.util.List;

public interface ExchangeView extends BaseView {
    void showExchangeListData(List<ExchangeDetailsModel> data, boolean isLoadMore);
}
