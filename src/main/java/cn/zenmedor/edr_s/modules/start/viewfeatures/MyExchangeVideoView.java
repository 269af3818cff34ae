/*
 * Receives one page of redeemed videos; isLoadMore says whether to append the page or replace the
 * list.
 */
package cn.zenmedor.edr_s.modules.start.viewfeatures;

import cn.zenmedor.edr_s.base.BaseView;
import cn.zenmedor.edr_s.modules.start.entity.MyExchangeVideoModel;

import java.util.List;

public interface MyExchangeVideoView extends BaseView {
    void showExchangeVideoData(List<MyExchangeVideoModel> list, boolean isLoadMore);
}
